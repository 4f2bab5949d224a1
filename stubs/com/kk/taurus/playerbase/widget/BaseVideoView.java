// Stand-in for PlayerBase (com.kk.taurus.playerbase, jiajunhui/PlayerBase): a view that plays a video in itself,
// with the covers of its receiver group laid over it (see RelationAssist for the player's events).
package com.kk.taurus.playerbase.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kk.taurus.playerbase.assist.RelationAssist;
import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.event.OnErrorEventListener;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.receiver.OnReceiverEventListener;
import com.kk.taurus.playerbase.receiver.ReceiverGroup;
import com.kk.taurus.playerbase.render.AspectRatio;

public class BaseVideoView extends FrameLayout {
    private final RelationAssist mAssist;

    public BaseVideoView(Context context) {
        this(context, null);
    }

    public BaseVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mAssist = new RelationAssist(context);
        addView(mAssist.getSuperContainer(), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public SuperContainer getSuperContainer() {
        return mAssist.getSuperContainer();
    }

    /**
     * In this stub the source is only stored and start() opens it, while the library's
     * BaseVideoView hands it to its player here.
     */
    public void setDataSource(DataSource dataSource) {
        mAssist.setDataSource(dataSource);
    }

    public void setAspectRatio(AspectRatio aspectRatio) {
        mAssist.setAspectRatio(aspectRatio);
    }

    public void setReceiverGroup(ReceiverGroup receiverGroup) {
        mAssist.setReceiverGroup(receiverGroup);
    }

    public ReceiverGroup getReceiverGroup() {
        return mAssist.getReceiverGroup();
    }

    public void setOnPlayerEventListener(OnPlayerEventListener listener) {
        mAssist.setOnPlayerEventListener(listener);
    }

    public void setOnErrorEventListener(OnErrorEventListener listener) {
        mAssist.setOnErrorEventListener(listener);
    }

    public void setOnReceiverEventListener(OnReceiverEventListener listener) {
        mAssist.setOnReceiverEventListener(listener);
    }

    public void setLooping(boolean looping) {
        mAssist.setLooping(looping);
    }

    public void setVolume(float left, float right) {
        mAssist.setVolume(left, right);
    }

    /** Opens the data source set before and plays it. */
    public void start() {
        mAssist.play();
    }

    public void start(int msc) {
        DataSource dataSource = mAssist.getDataSource();
        if (dataSource != null) dataSource.setStartPos(msc);
        mAssist.play();
    }

    public void pause() {
        mAssist.pause();
    }

    public void resume() {
        mAssist.resume();
    }

    public void seekTo(int msc) {
        mAssist.seekTo(msc);
    }

    public void stop() {
        mAssist.stop();
    }

    public void stopPlayback() {
        mAssist.stop();
        mAssist.reset();
    }

    public void rePlay(int msc) {
        mAssist.rePlay(msc);
    }

    public boolean isPlaying() {
        return mAssist.isPlaying();
    }

    public int getState() {
        return mAssist.getState();
    }

    public int getCurrentPosition() {
        return mAssist.getCurrentPosition();
    }

    public int getDuration() {
        return mAssist.getDuration();
    }
}
