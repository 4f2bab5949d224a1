/*
 * Shows a paged banner that advances itself on a timer, built from a RecyclerView inside a
 * FrameLayout. The constructor reads styled attributes and configures a
 * RecyclerBannerLayoutManager with spacing, centre scale, speed and orientation. It then attaches
 * a PagerSnapHelper so that scrolling settles on a single page. Auto-advance runs on Handler
 * messages: setPlaying queues or cancels a delayed PLAY message, and each PLAY scrolls one
 * position forward and queues the next. Touch, attach and detach, window visibility and scroll
 * state all pass through setPlaying, which has no effect until autoPlaying is true and setAdapter
 * has finished.
 */
package com.cs.bd.jaltanor.func.purchase.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.cs.bd.jaltanor.R;

/**
 * 自动滚动轮播条
 */
public class RecyclerBanner extends FrameLayout {

    /**
     * Message code for the auto-advance tick. Only messages with this code are queued or removed.
     */
    private static final int PLAY = 1000;

    /**
     * The delay is in milliseconds and defaults to 4000. It is cast to long when queued, so any
     * fractional part is dropped.
     */
    public double autoPlayDuration;// 切换页面时间
    /**
     * The handler compares this with the layout manager's position to decide whether a tick may
     * advance.
     */
    public int currentPosition; // 当前位置
    public int itemSpace; // 子项间隔
    public float centerScale, moveSpeed;// 中间页面放大比例、滚动速度

    /**
     * True while a PLAY message chain is active. setPlaying uses it so that repeated start calls
     * do not queue duplicate messages.
     */
    public boolean playing = false;
    public boolean autoPlaying = true;// 是否开启自动播放
    public boolean adapterReady;// 适配器是否准备好了

    public RecyclerView recyclerView;
    public RecyclerBannerLayoutManager layoutManager;
    private RecyclerView.OnScrollListener scrollListener;
    /**
     * Handler(Callback) binds to the Looper of the thread that constructs the view, so ticks run
     * on that thread.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == PLAY) {
                // The banner advances only if the layout manager still reports the recorded
                // position. For example, if both are 2, it scrolls to 3 and queues the next tick
                // autoPlayDuration later. If the positions differ, this tick neither scrolls nor
                // queues another message.
                if (currentPosition == layoutManager.getCurrentPosition()) {

                    currentPosition++;
                    recyclerView.smoothScrollToPosition(currentPosition);

                    handler.sendEmptyMessageDelayed(PLAY,(long) autoPlayDuration);
                }

            }
            return false;
        }
    });

    public RecyclerBanner(Context context) {
        this(context, null);
    }

    public RecyclerBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BannerLayout);
        // Attributes are read by index into BannerLayout: 0 is auto-play, 1 is centre scale, 2 is
        // duration, 3 is spacing, 4 is speed and 5 is orientation.
        autoPlayDuration = ta.getInt(2, 4000);
        autoPlaying = ta.getBoolean(0, true);
        itemSpace = ta.getInt(3, 20);
        centerScale = ta.getFloat(1, 1.2f);
        moveSpeed = ta.getFloat(4, 1.0f);
        int ori = ta.getInt(5, 0);
        int orientation;
        // A value of 1 selects vertical; 0 and any other value fall back to horizontal.
        switch (ori) {
            case 0:
                orientation = RecyclerView.HORIZONTAL;
                break;
            case 1:
                orientation = RecyclerView.VERTICAL;
                break;
            default:
                orientation = RecyclerView.HORIZONTAL;
                break;
        }
        ta.recycle();

        recyclerView = new RecyclerView(context);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(recyclerView, params);

        layoutManager = new RecyclerBannerLayoutManager(getContext(), orientation);
        layoutManager.itemSpace = itemSpace;
        layoutManager.centerScale = centerScale;
        // assertNotInLayoutOrScroll throws if the RecyclerView is mid-layout or mid-scroll,
        // because changing layout settings then is not allowed.
        layoutManager.assertNotInLayoutOrScroll(null);
        if (layoutManager.moveSpeed != moveSpeed) {
            layoutManager.moveSpeed = moveSpeed;
        }
        recyclerView.setLayoutManager(layoutManager);

        // PagerSnapHelper makes each fling or drag settle on exactly one item.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Pressing down pauses the banner so it does not move under the finger; lifting the finger
        // or a cancelled gesture resumes it.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                setPlaying(true);
                break;
            case MotionEvent.ACTION_DOWN:
                setPlaying(false);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        setPlaying(true);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        setPlaying(false);
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Only VISIBLE resumes; INVISIBLE and GONE both stop playback.
        setPlaying(visibility == VISIBLE);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        // While this is false, every setPlaying call made during the swap has no effect.
        adapterReady = false;
        recyclerView.setAdapter(adapter);

        int count = adapter.getItemCount();
        // 至少三项时才开启循环
        boolean loop = count >= 3;
        layoutManager.assertNotInLayoutOrScroll(null);
        // A relayout is requested only when the loop flag actually changes.
        if (loop != layoutManager.loopEnabled) {
            layoutManager.loopEnabled = loop;
            layoutManager.requestLayout();
        }
        setPlaying(true);

        // Removing the previous listener keeps repeated setAdapter calls from stacking listeners
        // on the same RecyclerView.
        if (scrollListener != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
        recyclerView.addOnScrollListener(scrollListener = new RecyclerView.OnScrollListener() {

            // 更新currentPosition
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // currentPosition is resynced on each scroll-state change so that the next PLAY
                // tick compares against the page the user settled on.
                int p = layoutManager.getCurrentPosition();
                if (currentPosition != p) {
                    currentPosition = p;
                }

                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        setPlaying(true);
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only horizontal movement pauses playback; reaching the idle state resumes it.
                if (dx != 0) {
                    setPlaying(false);
                }
            }
        });
        adapterReady = true;
        // If the view is not yet attached, onAttachedToWindow starts playback instead.
        if (isAttachedToWindow()) {
            setPlaying(true);
        }

    }

    public RecyclerView.Adapter getAdapter() {
        return recyclerView.getAdapter();
    }

    public boolean isAutoPlaying() {
        return autoPlaying;
    }

    public void setAutoPlayDuration(double autoPlayDuration) {
        this.autoPlayDuration = autoPlayDuration;
    }

    public void setAutoPlaying(boolean autoPlaying) {
        this.autoPlaying = autoPlaying;
        setPlaying(autoPlaying);
    }

    public void setCenterScale(float centerScale) {
        this.centerScale = centerScale;
        layoutManager.centerScale = centerScale;
    }

    public void setItemSpace(int itemSpace) {
        this.itemSpace = itemSpace;
        layoutManager.itemSpace = itemSpace;
    }

    public void setMoveSpeed(float moveSpeed) {
        this.moveSpeed = moveSpeed;
        layoutManager.assertNotInLayoutOrScroll(null);
        if (layoutManager.moveSpeed != moveSpeed) {
            layoutManager.moveSpeed = moveSpeed;
        }
    }

    /**
     * Orientation goes only to the layout manager; no field here records it.
     */
    public void setOrientation(int orientation) {
        layoutManager.setOrientation(orientation);
    }

    //循环播放页面，判断是开始播放还是停止播放
    public synchronized void setPlaying(boolean playing) {
        // Both flags must be true. Otherwise the call is ignored and playing keeps its current
        // value.
        if (autoPlaying && adapterReady) {
            // Starting happens only from the stopped state and stopping only from the playing
            // state, so duplicate calls from touch, scroll and visibility events are harmless.
            if (!this.playing && playing) {

                handler.sendEmptyMessageDelayed(PLAY, (long) autoPlayDuration);
                this.playing = true;
            } else if (this.playing && !playing) {
                handler.removeMessages(PLAY);

                this.playing = false;
            }
        }
    }
}
