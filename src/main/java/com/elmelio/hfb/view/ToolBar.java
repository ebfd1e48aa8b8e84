/*
 * Provides a custom title bar. It inflates a back area, left icon or text, title, right icon and
 * text, and a divider line into itself. Styled attributes are read once at construction and
 * applied to those child views, and public setters change titles, icons, click handlers and
 * background afterwards. The back area calls onBackPressed on the host context by default, so that
 * context must be an Activity until setLeftIvClick replaces the listener.
 */
package com.elmelio.hfb.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.elmelio.hfb.R;

public class ToolBar extends LinearLayout {

    private ImageView mLeftIv, mRightIv;
    private TextView mMidTxt, mRightTxt;
    private View mToolBar, mDividerLine;
    private RelativeLayout toolbarBack;
    private TextView mLeftTv;

    private String midTxt, rightTxt, leftTxt;
    private int rightTxtColor;
    private boolean isVisibleLeft, isVisibleDivider;
    @DrawableRes
    private int leftIcon, rightIcon;

    public ToolBar(Context context) {
        // With null attributes every styled value takes its default: left area shown, divider
        // hidden, texts null, icons -1 and right text color 0.
        this(context, null);
    }

    public ToolBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
        // init must run first because initView reads the attribute fields it fills.
        initView(context);
    }

    public ToolBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
        initView(context);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.toolBar);
        midTxt = typedArray.getString(R.styleable.toolBar_midTxt);
        rightTxt = typedArray.getString(R.styleable.toolBar_rightTxt);
        isVisibleLeft = typedArray.getBoolean(R.styleable.toolBar_isVisibleLeft, true);
        // A value of 0 means "not set", so an attribute whose color is fully transparent black
        // (0x00000000) is ignored as well.
        rightTxtColor = typedArray.getColor(R.styleable.toolBar_rightTxtColor, 0);
        isVisibleDivider = typedArray.getBoolean(R.styleable.toolBar_isVisibleDivider, false);
        leftTxt = typedArray.getString(R.styleable.toolBar_leftTxt);
        // -1 marks a missing icon, and the layout's own image is then kept.
        leftIcon = typedArray.getResourceId(R.styleable.toolBar_leftIcon, -1);
        rightIcon = typedArray.getResourceId(R.styleable.toolBar_rightIcon, -1);
        typedArray.recycle();
    }

    private void initView(Context context) {
        // Inflating with this as the root attaches the layout's children to the ToolBar and
        // returns the ToolBar itself, so mToolBar is this view.
        mToolBar = LayoutInflater.from(context).inflate(R.layout.toolbar_title, this);
        toolbarBack = mToolBar.findViewById(R.id.toolbar_back);
        mLeftIv = mToolBar.findViewById(R.id.iv_left);
        mLeftTv = mToolBar.findViewById(R.id.tv_left);
        mRightIv = mToolBar.findViewById(R.id.iv_right);
        mMidTxt = mToolBar.findViewById(R.id.toolbar_title);
        mRightTxt = mToolBar.findViewById(R.id.tv_right);
        mDividerLine = mToolBar.findViewById(R.id.v_line);

        toolbarBack.setVisibility(isVisibleLeft ? VISIBLE : GONE);
        // The back area closes its screen as the back key does until setLeftIvClick replaces this.
        toolbarBack.setOnClickListener(v -> ((Activity) getContext()).onBackPressed());
        // Left text takes the icon's place: the image is hidden and the text shown, though
        // leftIcon is still set on the hidden image.
        if (leftTxt != null) {
            mLeftIv.setVisibility(GONE);
            mLeftTv.setVisibility(VISIBLE);
            mLeftTv.setText(leftTxt);
        }
        if (leftIcon != -1) {
            mLeftIv.setImageResource(leftIcon);
        }
        if (midTxt != null) {
            mMidTxt.setText(midTxt);
        }
        if (rightTxt != null) {
            mRightTxt.setText(rightTxt);
        }
        if (rightTxtColor != 0) {
            mRightTxt.setTextColor(rightTxtColor);
        }
        if (rightIcon != -1) {
            mRightIv.setImageResource(rightIcon);
        }

        mDividerLine.setVisibility(isVisibleDivider ? VISIBLE : GONE);
    }


    /**
     * Returns the title view itself, so callers can style it beyond the setters below.
     */
    public TextView getmMidTxt() {
        return mMidTxt;
    }

    public void setLeftIv(@DrawableRes int resId) {
        mLeftIv.setImageResource(resId);
    }

    /**
     * A view keeps one click listener, so this replaces the default back action.
     */
    public void setLeftIvClick(OnClickListener listener) {
        toolbarBack.setOnClickListener(listener);
    }

    /**
     * Only the image is toggled; the back area, its click handler and any left text keep their
     * state.
     */
    public void setLeftVisible(boolean visible) {
        mLeftIv.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setMidTxt(String midTxt) {
        mMidTxt.setText(midTxt);
    }

    public void setMidTxt(@StringRes int midTxtRes) {
        mMidTxt.setText(midTxtRes);
    }

    public void setRightIv(@DrawableRes int resId) {
        mRightIv.setImageResource(resId);
    }

    public void setRightIvClick(OnClickListener listener) {
        mRightIv.setOnClickListener(listener);
    }

    public void setRightTxt(String rightTxt) {
        mRightTxt.setText(rightTxt);
    }

    public void setRightTxtClick(OnClickListener listener) {
        mRightTxt.setOnClickListener(listener);
    }

    public void setTitleRightIcon(int id) {
        // Places the drawable to the right of the title at its intrinsic size; an id with no
        // drawable throws Resources.NotFoundException.
        Drawable drawable = getResources().getDrawable(id);
        mMidTxt.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }

    public void setToolBarColor(@ColorRes int colorRes) {
        // The argument is a color resource id resolved here, not a raw color value.
        mToolBar.setBackgroundColor(getResources().getColor(colorRes));
    }
}
