package com.elmelio.hfb.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The empty or loading state of a list: one line of text.
 */
public class EmptyView extends FrameLayout {

    public interface OnClickRefreshListener {
        void onClickRefresh();
    }

    private final TextView textView;

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        // Fills the frame so the text centers in the whole view.
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * A null text shows the default "暂无数据".
     */
    public void setEmpty(String text) {
        textView.setText(text == null ? "暂无数据" : text);
    }

    public void setLoading() {
        // Stays shown until setEmpty, or setRefreshListener with non-null text, replaces it.
        textView.setText("加载中...");
    }

    /**
     * A tap on the view calls listener; a non-null text replaces the text shown.
     */
    public void setRefreshListener(String text, final OnClickRefreshListener listener) {
        if (text != null) {
            textView.setText(text);
        }
        // Makes the whole view clickable, and a later call replaces the listener.
        setOnClickListener(v -> listener.onClickRefresh());
    }
}
