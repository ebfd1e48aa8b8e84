/*
 * Shows invite records in a RecyclerView, using the same row layout and holder shape as the
 * fans-record list. Each bind writes the invitee's nickname, the timestamp formatted as a date
 * only, and the avatar from its URL with a placeholder. The data comes from the base adapter's
 * mData list, indexed by the position that RecyclerView passes in.
 */
package com.elmelio.hfb.business.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.elmelio.hfb.R;
import com.elmelio.hfb.bean.InviteRecordInfo;
import com.elmelio.hfb.util.DateFormatUtils;
import com.elmelio.hfb.view.BaseRecyclerViewAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import org.jetbrains.annotations.NotNull;

public class InviteRecordListAdapter extends BaseRecyclerViewAdapter<InviteRecordInfo> {

    @Override
    public void onBindBaseViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        InviteRecordInfo info = mData.get(position);
        viewHolder.tvName.setText(info.getNickerName());
        viewHolder.tvDate.setText(DateFormatUtils.formatDate(info.getTimestamp()));
        ArmsUtils.obtainAppComponentFromContext(holder.itemView.getContext()).imageLoader()
                .loadImage(holder.itemView.getContext(), ImageConfigImpl.builder().url(info.getAvatar())
                        .placeholder(R.drawable.picture_image_placeholder)
                        .imageView(viewHolder.ivHead).build());
    }

    @Override
    public int getBaseItemViewType(int position) {
        // There is a single row type, so every position maps to 0.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateBaseViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Reuses the fans-record row layout, which the holder reads for iv_head, tv_name and
        // tv_date.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fans_record, parent, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_head)
        CircleImageView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_date)
        TextView tvDate;

        ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the three fields here, before any bind reads them.
            ButterKnife.bind(this, itemView);
        }
    }

}
