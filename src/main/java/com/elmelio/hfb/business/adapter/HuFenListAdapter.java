/*
 * Lists star-for-fans exchange offers and turns a tap on a row into a confirmation flow. Binding
 * shows each offer as a plus sign with its fan count and a minus sign with its star price. On a
 * tap, the current user's star balance is compared with the price and one of two dialogs opens.
 * With enough stars, confirming dismisses the dialog and reports the row position to the listener
 * given to setOnExchangeListener. Without enough stars, confirming posts a TabEvent with index 0
 * on the default EventBus.
 */
package com.elmelio.hfb.business.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elmelio.hfb.R;
import com.elmelio.hfb.bean.StarOrderInfo;
import com.elmelio.hfb.bean.TabEvent;
import com.elmelio.hfb.dialog.StarEnoughDialog;
import com.elmelio.hfb.dialog.StarEnoughNoDialog;
import com.elmelio.hfb.manager.UserManager;
import com.elmelio.hfb.view.BaseRecyclerViewAdapter;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

public class HuFenListAdapter extends BaseRecyclerViewAdapter<StarOrderInfo> {

    /**
     * Stays null until setOnExchangeListener runs. While it is null, the confirm button of the
     * enough-stars dialog does nothing, not even dismiss.
     */
    OnExchangeListener exchangeListener;

    @Override
    public void onBindBaseViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final StarOrderInfo info = mData.get(position);
        viewHolder.tvFans.setText("+" + info.getActiveStars());
        viewHolder.tvStar.setText("-" + info.getPrice());
        viewHolder.itemView.setOnClickListener(v -> {
            // The balance is read when the row is tapped, not when it is bound, so a changed
            // balance counts without rebinding. Equality is enough: 50 stars against a price of 50
            // opens the exchange dialog.
            if (UserManager.getInstance().getUserInfo().getStars() >= info.getPrice()) {
                //点击兑换
                StringBuffer message = new StringBuffer()
                        .append("您将用" + info.getPrice() + "颗星星\n")
                        .append("兑换" + info.getActiveStars() + "个自动四连活粉\n")
                        .append("至\n")
                        .append("@" + UserManager.getInstance().getUserInfo().getVideoCodeName());
                StarEnoughDialog dialog = new StarEnoughDialog(viewHolder.itemView.getContext());
                dialog.setTitle(message.toString());
                dialog.setOkListener(v1 -> {
                    if (null != exchangeListener) {
                        dialog.dismiss();
                        // The position passed here is the one captured when the row was bound, and
                        // it is reported only after the dialog closes.
                        exchangeListener.onExchange(position);
                    }
                });
                dialog.show();
            } else {
                StarEnoughNoDialog dialog = new StarEnoughNoDialog(viewHolder.itemView.getContext());
                dialog.setOkListener(v1 -> {
                    EventBus.getDefault().post(new TabEvent(0));
                    dialog.dismiss();
                });
                dialog.show();
            }
        });

    }

    @Override
    public int getBaseItemViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateBaseViewHolder(@NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hufen, parent, false);
        return new ViewHolder(view);
    }

    public void setOnExchangeListener(OnExchangeListener l) {
        exchangeListener = l;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_fans)
        TextView tvFans;
        @BindView(R.id.tv_star)
        TextView tvStar;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnExchangeListener {
        void onExchange(int position);
    }

}
