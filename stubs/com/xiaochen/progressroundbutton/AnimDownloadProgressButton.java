package com.xiaochen.progressroundbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for AnimDownloadProgressButton (not served): a text button that keeps its state and
 * download progress.
 */
public class AnimDownloadProgressButton extends TextView {
    private int state;
    private float progress;

    public AnimDownloadProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Progress is only stored here, never drawn as the real button does.
     */
    public void setProgress(float progress) {
        this.progress = progress;
    }

    public void setCurrentText(CharSequence text) {
        setText(text);
    }
}
