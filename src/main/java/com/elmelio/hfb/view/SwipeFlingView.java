package com.elmelio.hfb.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

/**
 * A stack of cards drawn by a BaseAdapter, the top card at the adapter position {@code top}. A card
 * leaves by selectLeft()/selectRight() or by a drag the listener allows; its view is removed at once
 * and the next card shows. Exited items stay in the adapter's list: the stack only moves past them,
 * and a data change (notifyDataSetChanged) starts again from the first item.
 */
public class SwipeFlingView extends FrameLayout {

    public interface OnSwipeFlingListener {
        void onStartDragCard();

        boolean canLeftCardExit();

        boolean canRightCardExit();

        void onPreCardExit();

        void onLeftCardExit(View view, Object dataObject, boolean triggerByTouchMove);

        void onRightCardExit(View view, Object dataObject, boolean triggerByTouchMove);

        void onSuperLike(View view, Object dataObject, boolean triggerByTouchMove);

        void onTopCardViewFinish();

        void onAdapterAboutToEmpty(int itemsInAdapter);

        void onAdapterEmpty();

        void onScroll(View selectedView, float scrollProgressPercent);

        void onEndDragCard();
    }

    private static final int MAX_VISIBLE = 3;
    private BaseAdapter adapter;
    private OnSwipeFlingListener listener;
    /**
     * Adapter position of the top card. The cards below it are top + 1 and top + 2.
     */
    private int top;
    private float downX, downY;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            // Going back to the first item keeps top from pointing past data that may have shrunk.
            top = 0;
            fill();
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }
    };

    public SwipeFlingView(Context context) {
        super(context);
    }

    public SwipeFlingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(BaseAdapter adapter) {
        // Unregistering the old adapter stops its changes from refilling this view.
        if (this.adapter != null) this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        // The adapter must be non-null here.
        adapter.registerDataSetObserver(observer);
        observer.onChanged();
    }

    public void setOnSwipeFlingListener(OnSwipeFlingListener listener) {
        this.listener = listener;
    }

    /**
     * The item of the top card, or null when the stack is empty.
     */
    public Object getSelectedItem() {
        // top is valid whenever children exist, because fill and exit add only positions below
        // getCount.
        return getChildCount() == 0 ? null : adapter.getItem(top);
    }

    public View getSelectedView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    public void selectLeft() {
        exit(true, false);
    }

    public void selectRight() {
        exit(false, false);
    }

    // the top card is the last child, the deepest the first
    private void fill() {
        removeAllViews();
        // At most three cards. With 5 items and top 3 this gives 2; once top reaches the count it
        // gives zero or less, and nothing is added.
        int count = adapter == null ? 0 : Math.min(MAX_VISIBLE, adapter.getCount() - top);
        // Adding the deepest card first leaves the top card as the last child, drawn above the
        // rest.
        for (int i = count - 1; i >= 0; i--) {
            addView(adapter.getView(top + i, null, this));
        }
    }

    private void exit(boolean left, boolean byTouch) {
        View card = getSelectedView();
        if (card == null) return;
        // The item is read before top moves on.
        Object item = adapter.getItem(top);
        if (listener != null) listener.onPreCardExit();
        removeView(card);
        top++;
        // top plus the remaining children is the position just below the deepest card. With top 4
        // and two cards left, position 6 goes in at index 0, underneath.
        int next = top + getChildCount();
        if (next < adapter.getCount()) addView(adapter.getView(next, null, this), 0);
        // Without a listener the card still leaves, but nothing is reported.
        if (listener == null) return;
        if (left) {
            listener.onLeftCardExit(card, item, byTouch);
        } else {
            listener.onRightCardExit(card, item, byTouch);
        }
        listener.onTopCardViewFinish();
        // With 5 items and top 3, remaining is 2 and onAdapterAboutToEmpty(2) runs. At top 5,
        // onAdapterEmpty runs.
        int remaining = adapter.getCount() - top;
        if (remaining <= 0) {
            listener.onAdapterEmpty();
        } else if (remaining < MAX_VISIBLE) {
            listener.onAdapterAboutToEmpty(remaining);
        }
    }

    /**
     * Dragging moves the top card. Released past a quarter of the width it leaves that way if the
     * listener allows it; released as far upwards it reports onSuperLike. Otherwise it goes back.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View card = getSelectedView();
        // With no card or no listener, FrameLayout handles the touch.
        if (card == null || listener == null) return super.onTouchEvent(event);
        // On ACTION_DOWN, dx and dy still use the previous down point, but that case does not read
        // them.
        float dx = event.getX() - downX;
        float dy = event.getY() - downY;
        float limit = getWidth() / 4f;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                listener.onStartDragCard();
                break;
            case MotionEvent.ACTION_MOVE:
                card.setTranslationX(dx);
                card.setTranslationY(dy);
                // Progress is dx as a fraction of the width, clamped to -1..1. A zero width
                // reports 0 instead of dividing by it.
                listener.onScroll(card, getWidth() == 0 ? 0 : Math.max(-1f, Math.min(1f, dx / getWidth())));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                listener.onEndDragCard();
                // The card is reset before exit, so the listener gets the removed view back in its
                // place.
                card.setTranslationX(0);
                card.setTranslationY(0);
                // ACTION_CANCEL never makes a card exit or reports onSuperLike; the card just
                // returns.
                boolean up = event.getActionMasked() == MotionEvent.ACTION_UP;
                if (up && dx < -limit && listener.canLeftCardExit()) {
                    exit(true, true);
                } else if (up && dx > limit && listener.canRightCardExit()) {
                    exit(false, true);
                } else {
                    // An upward drag counts only while the horizontal movement stays within the
                    // limit.
                    if (up && dy < -limit && Math.abs(dx) <= limit) {
                        listener.onSuperLike(card, adapter.getItem(top), true);
                    }
                    listener.onScroll(card, 0);
                }
                break;
            default:
        }
        // Consuming every event keeps the MOVE and UP events coming to this view.
        return true;
    }
}
