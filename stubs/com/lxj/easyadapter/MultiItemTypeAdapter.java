// Stand-in for EasyAdapter (com.lxj.easyadapter, li-xiaojun/EasyAdapter): the multi-type adapter's members
// that the project's click listeners (app.adapter.delegate) read: the item click listener, the header count
// and the listener types.
package com.lxj.easyadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class MultiItemTypeAdapter<T> {
    public OnItemClickListener mOnItemClickListener;

    /** Header views come before the items; the project adds none, so its items start at position 0. */
    public int getHeadersCount() {
        return 0;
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
