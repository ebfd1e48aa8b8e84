/*
 * Renders the user's star ledger in a RecyclerView. Each entry's channel code becomes a fixed text
 * label, its timestamp is shown with both date and time, and its total is shown with a sign and a
 * colour chosen by the action code. All rows use one layout and one holder type, whose views
 * ButterKnife binds in the holder constructor.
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
import com.elmelio.hfb.bean.ConsumptionInfo;
import com.elmelio.hfb.util.DateFormatUtils;
import com.elmelio.hfb.view.BaseRecyclerViewAdapter;

import org.jetbrains.annotations.NotNull;

public class StarRecordListAdapter extends BaseRecyclerViewAdapter<ConsumptionInfo> {

    @Override
    public void onBindBaseViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        ConsumptionInfo info = mData.get(position);
        // Channels 1 to 5 each have a label. Any other code leaves the name empty, so the row
        // shows a blank title instead of failing.
        String name = "";
        switch (info.getChannel()) {
            case 1:
                name = "每日福利";
                break;
            case 2:
                name = "互粉";
                break;
            case 3:
                name = "好友邀请";
                break;
            case 4:
                name = "自动四连";
                break;
            case 5:
                name = "付费功能每日赠送(临)";
                break;
        }

        viewHolder.tvName.setText(name);
        viewHolder.tvDate.setText(DateFormatUtils.formatDateTime(info.getTimestamp()));
        // Action 1 counts as spending: a total of 5 shows as -5 in the first colour, and any other
        // action shows +5 in the second colour. Each branch sets both colour and text, since a
        // recycled holder still carries the previous row's colour.
        if (1 == info.getAction()) {
            viewHolder.tvStar.setTextColor(viewHolder.itemView.getContext().getResources().getColor(R.color.cDD5542));
            viewHolder.tvStar.setText("-" + info.getTotal());
        } else {
            viewHolder.tvStar.setTextColor(viewHolder.itemView.getContext().getResources().getColor(R.color.c353535));
            viewHolder.tvStar.setText("+" + info.getTotal());
        }
    }

    @Override
    public int getBaseItemViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateBaseViewHolder(@NotNull ViewGroup parent, int viewType) {
        // All rows share this single layout, matching the constant type 0.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_star_record, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_star)
        TextView tvStar;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
