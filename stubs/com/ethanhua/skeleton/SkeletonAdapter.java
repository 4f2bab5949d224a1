// Stand-in for Skeleton (com.ethanhua.skeleton, ethanhua/Skeleton): the adapter that shows itemCount
// copies of the placeholder layout, each wrapped in a running ShimmerLayout when shimmer is on.
package com.ethanhua.skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import io.supercharge.shimmerlayout.ShimmerLayout;

public class SkeletonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    int itemCount;
    int layoutReference;
    int color;
    boolean shimmer;
    int shimmerDuration;
    int shimmerAngle;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View item;
        if (shimmer) {
            ShimmerLayout layout = new ShimmerLayout(parent.getContext());
            View content = inflater.inflate(layoutReference, layout, false);
            layout.setLayoutParams(content.getLayoutParams());
            layout.addView(content);
            layout.setShimmerColor(color);
            layout.setShimmerAngle(shimmerAngle);
            layout.setShimmerAnimationDuration(shimmerDuration);
            item = layout;
        } else {
            item = inflater.inflate(layoutReference, parent, false);
        }
        return new RecyclerView.ViewHolder(item) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.itemView instanceof ShimmerLayout) {
            ((ShimmerLayout) holder.itemView).startShimmerAnimation();
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (holder.itemView instanceof ShimmerLayout) {
            ((ShimmerLayout) holder.itemView).stopShimmerAnimation();
        }
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }
}
