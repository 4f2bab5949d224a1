// Stand-in for Skeleton (com.ethanhua.skeleton, ethanhua/Skeleton): show() puts the placeholder adapter
// (and the optional item decoration) on the RecyclerView, hide() gives it back its own adapter.
package com.ethanhua.skeleton;

import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewSkeletonScreen implements SkeletonScreen {
    private final RecyclerView mRecyclerView;
    private final RecyclerView.Adapter mActualAdapter;
    private final SkeletonAdapter mSkeletonAdapter;
    private final boolean mRecyclerViewFrozen;
    private final RecyclerView.ItemDecoration mItemDecoration;

    private RecyclerViewSkeletonScreen(Builder builder) {
        mRecyclerView = builder.mRecyclerView;
        mActualAdapter = builder.mActualAdapter;
        mSkeletonAdapter = new SkeletonAdapter();
        mSkeletonAdapter.itemCount = builder.mItemCount;
        mSkeletonAdapter.layoutReference = builder.mItemResID;
        mSkeletonAdapter.shimmer = builder.mShimmer;
        mSkeletonAdapter.color = builder.mShimmerColor;
        mSkeletonAdapter.shimmerAngle = builder.mShimmerAngle;
        mSkeletonAdapter.shimmerDuration = builder.mShimmerDuration;
        mRecyclerViewFrozen = builder.mFrozen;
        mItemDecoration = builder.mItemDecoration;
    }

    @Override
    public void show() {
        mRecyclerView.setAdapter(mSkeletonAdapter);
        if (mItemDecoration != null) mRecyclerView.addItemDecoration(mItemDecoration);
        if (!mRecyclerView.isComputingLayout() && mRecyclerViewFrozen) {
            mRecyclerView.setLayoutFrozen(true);
        }
    }

    @Override
    public void hide() {
        mRecyclerView.setLayoutFrozen(false);
        if (mItemDecoration != null) mRecyclerView.removeItemDecoration(mItemDecoration);
        mRecyclerView.setAdapter(mActualAdapter);
    }

    public static class Builder {
        private RecyclerView.Adapter mActualAdapter;
        private final RecyclerView mRecyclerView;
        private boolean mShimmer = true;
        private int mItemCount = 10;
        /**
         * This stays zero until load() is called, so a skeleton built without load() has no layout
         * to inflate. The library defaults to its own placeholder item layout.
         */
        private int mItemResID;
        private int mShimmerColor = Color.parseColor("#a4a4a4");
        private int mShimmerDuration = 1000;
        private int mShimmerAngle = 20;
        private boolean mFrozen = true;
        private RecyclerView.ItemDecoration mItemDecoration;

        public Builder(RecyclerView recyclerView) {
            mRecyclerView = recyclerView;
        }

        public Builder adapter(RecyclerView.Adapter adapter) {
            mActualAdapter = adapter;
            return this;
        }

        public Builder count(int itemCount) {
            mItemCount = itemCount;
            return this;
        }

        public Builder shimmer(boolean shimmer) {
            mShimmer = shimmer;
            return this;
        }

        public Builder color(int shimmerColor) {
            mShimmerColor = shimmerColor;
            return this;
        }

        public Builder duration(int shimmerDuration) {
            mShimmerDuration = shimmerDuration;
            return this;
        }

        public Builder angle(int shimmerAngle) {
            mShimmerAngle = shimmerAngle;
            return this;
        }

        public Builder load(int skeletonLayoutResID) {
            mItemResID = skeletonLayoutResID;
            return this;
        }

        public Builder frozen(boolean frozen) {
            mFrozen = frozen;
            return this;
        }

        /** The project's build of the library also lays an item decoration on the placeholders. */
        public Builder itemDecoration(RecyclerView.ItemDecoration itemDecoration) {
            mItemDecoration = itemDecoration;
            return this;
        }

        public RecyclerViewSkeletonScreen show() {
            RecyclerViewSkeletonScreen screen = new RecyclerViewSkeletonScreen(this);
            screen.show();
            return screen;
        }
    }
}
