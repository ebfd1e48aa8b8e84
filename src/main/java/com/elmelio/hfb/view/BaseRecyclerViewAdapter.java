/*
 * Adds up to one synthetic row to a subclass's list. A loading row shows before any data arrives,
 * an empty row after a load yields nothing, and a "no more" footer follows the items when flagged.
 * getItemCount and getItemViewType decide which row sits at each position. onCreateViewHolder and
 * onBindViewHolder handle the synthetic types themselves and pass every other type to the
 * subclass's abstract methods. Subclass view types must therefore avoid 111, 222 and 333.
 */
package com.elmelio.hfb.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elmelio.hfb.R;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected List<T> mData;
    /**
     * True after the first addAll or fail, which turns an empty list's row from loading into
     * empty. Nothing here resets it, so after clear() an empty list shows the empty row.
     */
    private boolean isLoad;
    private boolean noMore;
    public final static int LOADING_TYPE = 111;
    public final static int EMPTY_TYPE = 222;
    public final static int NO_MORE_TYPE = 333;

    public BaseRecyclerViewAdapter() {
        mData = new ArrayList<>();
    }

    /**
     * Expects a non-null list. Adding 5 items to 10 existing ones calls
     * notifyItemRangeInserted(10, 5). An empty batch refreshes everything so the loading row can
     * become the empty row.
     */
    public void addAll(List<T> data) {
        isLoad = true;
        int oldPosition = mData.size();
        int addCount = data.size();
        if (addCount > 0) {
            mData.addAll(data);
            // The first items replace the one loading or empty row, so the whole list changes.
            if (oldPosition == 0) {
                notifyDataSetChanged();
            } else {
                notifyItemRangeInserted(oldPosition, addCount);
            }
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Does not notify the adapter; the caller must refresh the view.
     */
    public void clear() {
        if (mData == null) {
            return;
        }
        mData.clear();
    }


    /**
     * Marks loading as finished so an empty list shows the empty row, with its refresh action if a
     * listener is set.
     */
    public void fail() {
        isLoad = true;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mData;
    }

    /**
     * 子项数量
     */
    @Override
    public int getItemCount() {
        // An empty list always counts one synthetic row; 20 items with noMore set count 21, the
        // last being the footer.
        if (mData.size() != 0) {
            if (noMore) {
                return mData.size() + 1;
            }
            return mData.size();
        } else {
            return 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (mData.size() == 0 && isLoad) {
            return EMPTY_TYPE;
        }
        if (mData.size() == 0) {
            return LOADING_TYPE;
        }
        // The footer occupies the position just past the last data item.
        if (noMore && position == mData.size()) {
            return NO_MORE_TYPE;
        }
        return getBaseItemViewType(position);
    }

    public abstract int getBaseItemViewType(int position);


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Synthetic rows are fully set up when their holders are created, so only data rows are
        // bound.
        int itemViewType = getItemViewType(position);
        if (itemViewType == LOADING_TYPE) {
            return;
        }
        if (itemViewType == EMPTY_TYPE) {
            return;
        }
        if (itemViewType == NO_MORE_TYPE) {
            return;
        }
        onBindBaseViewHolder(holder, position);
    }

    public abstract void onBindBaseViewHolder(@NotNull RecyclerView.ViewHolder viewHolder, int position);


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        if (viewType == LOADING_TYPE) {
            return new EmptyViewHolder(parent.getContext(), parent, 2);
        }
        if (viewType == EMPTY_TYPE) {
            return new EmptyViewHolder(parent.getContext(), parent, 1);
        }
        if (viewType == NO_MORE_TYPE) {
            return new NoMoreViewHolder(parent.getContext(), parent);
        }
        return onCreateBaseViewHolder(parent, viewType);
    }

    public abstract RecyclerView.ViewHolder onCreateBaseViewHolder(@NotNull ViewGroup parent, int viewType);

    /**
     * Shared holder for the loading and empty rows, both inflated from the same item_empty layout.
     */
    public class EmptyViewHolder extends RecyclerView.ViewHolder {
        EmptyView emptyView;

        public EmptyViewHolder(Context context, ViewGroup parent, int type) {
            this(LayoutInflater.from(context).inflate(R.layout.item_empty, parent, false), type);
        }

        // type 1 shows the empty state, type 2 the loading state
        public EmptyViewHolder(final View convertView, int type) {
            super(convertView);
            emptyView = convertView.findViewById(R.id.empty_view);
            if (type == 1) {
                emptyView.setEmpty(null);
            } else if (type == 2) {
                emptyView.setLoading();
            }
            // The listener is read when the holder is built, so it must be set before these rows
            // are created.
            if (refreshListener != null) {
                this.emptyView.setRefreshListener(null, refreshListener);
            }
        }
    }

    EmptyView.OnClickRefreshListener refreshListener;

    public void setRefreshListener(EmptyView.OnClickRefreshListener listener) {
        refreshListener = listener;
    }

    public class NoMoreViewHolder extends RecyclerView.ViewHolder {

        public NoMoreViewHolder(Context context, ViewGroup parent) {
            this(LayoutInflater.from(context).inflate(R.layout.view_no_more, parent, false));
        }

        public NoMoreViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Refreshes every row because the footer is added or removed along with the item count.
     */
    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        notifyDataSetChanged();
    }

}
