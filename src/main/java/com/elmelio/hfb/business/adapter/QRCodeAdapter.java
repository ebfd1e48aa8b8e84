/*
 * Backs an AdapterView with a list of QR code entries. Each row shows the entry's video code name
 * after an at sign and its QR image with rounded corners. getView recycles rows through a holder
 * kept in the view's tag, so the id lookups happen only once per inflated row. The constructor
 * keeps the given list by reference, and that list must not be null because every count and lookup
 * reads it directly.
 */
package com.elmelio.hfb.business.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jess.arms.http.imageloader.glide.ImageTransformation;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.elmelio.hfb.R;
import com.elmelio.hfb.bean.QRCodeInfo;

import java.util.List;

public class QRCodeAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<QRCodeInfo> qrCodes;
    private Context context;


    public QRCodeAdapter(Context context, List<QRCodeInfo> qrCodes) {
        inflater = LayoutInflater.from(context);
        this.qrCodes = qrCodes;
        this.context = context;
    }

    @Override
    public int getCount() {
        return qrCodes.size();
    }

    @Override
    public Object getItem(int position) {
        return qrCodes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the item's hashCode widened to long. Equal items therefore share an id, and
        // the id changes whenever the item's hash changes.
        return qrCodes.get(position).hashCode();
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            view = inflater.inflate(R.layout.item_index_code, viewGroup, false);
            viewHolder = new ViewHolder(view);
            // The holder is stored in the view's tag so that a recycled view can skip
            // findViewById.
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Any exception while filling the row is printed and then swallowed, so the view is still
        // returned, possibly only partly filled.
        try {
            viewHolder.nameText.setText("@" + qrCodes.get(position).getVideoCodeName());
            ArmsUtils.obtainAppComponentFromContext(context).imageLoader().loadImage(context, ImageConfigImpl.builder()
                    .url(qrCodes.get(position).getQrCodeUrl())
                    .imageRadius(10)
                    .transformation(new ImageTransformation())
                    .imageView(viewHolder.qrImage).build());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    static class ViewHolder {
        ImageView qrImage;
        TextView nameText;

        ViewHolder(View itemView) {
            qrImage = itemView.findViewById(R.id.iv_image);
            nameText = itemView.findViewById(R.id.tv_name);
        }
    }

}
