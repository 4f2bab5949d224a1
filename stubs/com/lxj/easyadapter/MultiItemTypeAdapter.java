// Stand-in for EasyAdapter (com.lxj.easyadapter, li-xiaojun/EasyAdapter): a RecyclerView adapter over a
// list, with header and footer views, whose items are bound by the ItemViewDelegate that claims them.
// The delegate type is the library's own ItemViewDelegate, whose copy the project keeps
// (src/main/java/com/lxj/easyadapter/ItemViewDelegate.kt).
package com.lxj.easyadapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    private static final int BASE_ITEM_TYPE_HEADER = 100000;
    private static final int BASE_ITEM_TYPE_FOOTER = 200000;

    protected List<T> data;
    protected final SparseArray<ItemViewDelegate<T>> delegates = new SparseArray<>();
    private final SparseArray<View> mHeaderViews = new SparseArray<>();
    private final SparseArray<View> mFootViews = new SparseArray<>();
    public OnItemClickListener mOnItemClickListener;

    public MultiItemTypeAdapter(List<T> data) {
        this.data = data;
    }

    public List<T> getData() {
        return data;
    }

    public int getHeadersCount() {
        return mHeaderViews.size();
    }

    public int getFootersCount() {
        return mFootViews.size();
    }

    public void addHeaderView(View view) {
        mHeaderViews.put(mHeaderViews.size() + BASE_ITEM_TYPE_HEADER, view);
    }

    public void addFootView(View view) {
        mFootViews.put(mFootViews.size() + BASE_ITEM_TYPE_FOOTER, view);
    }

    public MultiItemTypeAdapter<T> addItemDelegate(ItemViewDelegate<T> delegate) {
        delegates.put(delegates.size(), delegate);
        return this;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    private int getRealItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeadersCount()) return mHeaderViews.keyAt(position);
        if (position >= getHeadersCount() + getRealItemCount()) {
            return mFootViews.keyAt(position - getHeadersCount() - getRealItemCount());
        }
        int realPosition = position - getHeadersCount();
        T item = data.get(realPosition);
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.valueAt(i).isForViewType(item, realPosition)) return delegates.keyAt(i);
        }
        throw new IllegalArgumentException("No ItemViewDelegate matches the item at position " + realPosition);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View header = mHeaderViews.get(viewType);
        if (header != null) return new ViewHolder(header);
        View footer = mFootViews.get(viewType);
        if (footer != null) return new ViewHolder(footer);
        ItemViewDelegate<T> delegate = delegates.get(viewType);
        final ViewHolder holder = ViewHolder.createViewHolder(parent.getContext(), parent, delegate.getLayoutId());
        holder.getConvertView().setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, holder, holder.getAdapterPosition() - getHeadersCount());
            }
        });
        holder.getConvertView().setOnLongClickListener(v -> mOnItemClickListener != null
                && mOnItemClickListener.onItemLongClick(v, holder, holder.getAdapterPosition() - getHeadersCount()));
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (position < getHeadersCount() || position >= getHeadersCount() + getRealItemCount()) return;
        int realPosition = position - getHeadersCount();
        T item = data.get(realPosition);
        for (int i = 0; i < delegates.size(); i++) {
            ItemViewDelegate<T> delegate = delegates.valueAt(i);
            if (delegate.isForViewType(item, realPosition)) {
                delegate.convert(holder, item, realPosition);
                return;
            }
        }
    }

    @Override
    public int getItemCount() {
        return getHeadersCount() + getRealItemCount() + getFootersCount();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);

        boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position);
    }

    public static class SimpleOnItemClickListener implements OnItemClickListener {
        @Override
        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
            return false;
        }
    }
}
