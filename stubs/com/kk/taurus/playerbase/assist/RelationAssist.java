// Stand-in for PlayerBase (com.kk.taurus.playerbase, jiajunhui/PlayerBase): a player that is not tied to one view:
// attachContainer() moves its SuperContainer (video and covers) into any ViewGroup, so one player can
// move between list items. Events go to the listeners set here and to the receivers of its group.
package com.kk.taurus.playerbase.assist;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;

import com.kk.taurus.playerbase.AVPlayer;
import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.event.EventKey;
import com.kk.taurus.playerbase.event.OnErrorEventListener;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.receiver.BaseCover;
import com.kk.taurus.playerbase.receiver.IReceiver;
import com.kk.taurus.playerbase.receiver.OnReceiverEventListener;
import com.kk.taurus.playerbase.receiver.ReceiverGroup;
import com.kk.taurus.playerbase.render.AspectRatio;
import com.kk.taurus.playerbase.widget.SuperContainer;

public class RelationAssist {
    private final Context mContext;
    private final AVPlayer mPlayer;
    private final SuperContainer mSuperContainer;
    private final TextureView mRenderView;
    private ReceiverGroup mReceiverGroup;
    private DataSource mDataSource;
    private AspectRatio mAspectRatio = AspectRatio.AspectRatio_FIT_PARENT;
    private int mVideoWidth;
    private int mVideoHeight;
    private OnPlayerEventListener mOnPlayerEventListener;
    private OnErrorEventListener mOnErrorEventListener;
    private OnReceiverEventListener mOnReceiverEventListener;

    private final ReceiverGroup.OnReceiverGroupChangeListener mGroupChangeListener =
            new ReceiverGroup.OnReceiverGroupChangeListener() {
                @Override
                public void onReceiverAdd(String key, IReceiver receiver) {
                    attachReceiver(receiver);
                }

                @Override
                public void onReceiverRemove(String key, IReceiver receiver) {
                    if (receiver instanceof BaseCover) mSuperContainer.removeCover((BaseCover) receiver);
                }
            };

    public RelationAssist(Context context) {
        this(context, null);
    }

    public RelationAssist(Context context, SuperContainer superContainer) {
        mContext = context;
        mPlayer = new AVPlayer(context);
        mSuperContainer = superContainer != null ? superContainer : new SuperContainer(context);
        // In this stub the video always renders on a TextureView, while the library's
        // RelationAssist can also render on a SurfaceView, chosen with setRenderType.
        mRenderView = new TextureView(context);
        mRenderView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                mPlayer.setSurface(new Surface(surface));
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                mPlayer.setSurface(null);
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
        mSuperContainer.setRenderView(mRenderView);
        mPlayer.setOnPlayerEventListener(this::onPlayerEvent);
        mPlayer.setOnErrorEventListener(this::onErrorEvent);
    }

    public SuperContainer getSuperContainer() {
        return mSuperContainer;
    }

    public void attachContainer(ViewGroup container) {
        if (mSuperContainer.getParent() == container) return;
        if (mSuperContainer.getParent() instanceof ViewGroup) {
            ((ViewGroup) mSuperContainer.getParent()).removeView(mSuperContainer);
        }
        if (container != null) {
            container.addView(mSuperContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void setReceiverGroup(ReceiverGroup receiverGroup) {
        if (mReceiverGroup != null) {
            mReceiverGroup.removeOnReceiverGroupChangeListener(mGroupChangeListener);
            mSuperContainer.removeAllCovers();
        }
        mReceiverGroup = receiverGroup;
        if (receiverGroup != null) {
            for (IReceiver receiver : receiverGroup.getReceivers()) attachReceiver(receiver);
            receiverGroup.addOnReceiverGroupChangeListener(mGroupChangeListener);
        }
    }

    public ReceiverGroup getReceiverGroup() {
        return mReceiverGroup;
    }

    private void attachReceiver(IReceiver receiver) {
        receiver.bindStateGetter(() -> mPlayer);
        receiver.bindReceiverEventListener((eventCode, bundle) -> {
            if (mOnReceiverEventListener != null) mOnReceiverEventListener.onReceiverEvent(eventCode, bundle);
        });
        if (receiver instanceof BaseCover) mSuperContainer.addCover((BaseCover) receiver);
    }

    public void setOnPlayerEventListener(OnPlayerEventListener listener) {
        mOnPlayerEventListener = listener;
    }

    public void setOnErrorEventListener(OnErrorEventListener listener) {
        mOnErrorEventListener = listener;
    }

    public void setOnReceiverEventListener(OnReceiverEventListener listener) {
        mOnReceiverEventListener = listener;
    }

    private void onPlayerEvent(int eventCode, Bundle bundle) {
        if ((eventCode == OnPlayerEventListener.PLAYER_EVENT_ON_PREPARED
                || eventCode == OnPlayerEventListener.PLAYER_EVENT_ON_VIDEO_SIZE_CHANGE) && bundle != null) {
            mVideoWidth = bundle.getInt(EventKey.INT_ARG1);
            mVideoHeight = bundle.getInt(EventKey.INT_ARG2);
            applyAspectRatio();
        }
        if (mOnPlayerEventListener != null) mOnPlayerEventListener.onPlayerEvent(eventCode, bundle);
        if (mReceiverGroup != null) {
            for (IReceiver receiver : mReceiverGroup.getReceivers()) receiver.onPlayerEvent(eventCode, bundle);
        }
    }

    private void onErrorEvent(int eventCode, Bundle bundle) {
        if (mOnErrorEventListener != null) mOnErrorEventListener.onErrorEvent(eventCode, bundle);
        if (mReceiverGroup != null) {
            for (IReceiver receiver : mReceiverGroup.getReceivers()) receiver.onErrorEvent(eventCode, bundle);
        }
    }

    public void setAspectRatio(AspectRatio aspectRatio) {
        mAspectRatio = aspectRatio;
        applyAspectRatio();
    }

    /** Sizes the render view inside its container by the aspect ratio and the video's size. */
    private void applyAspectRatio() {
        ViewGroup.LayoutParams params = mRenderView.getLayoutParams();
        if (params == null) return;
        int w = ViewGroup.LayoutParams.MATCH_PARENT;
        int h = ViewGroup.LayoutParams.MATCH_PARENT;
        int cw = mSuperContainer.getWidth();
        int ch = mSuperContainer.getHeight();
        if (mAspectRatio != AspectRatio.AspectRatio_MATCH_PARENT && cw > 0 && ch > 0) {
            float ratio;
            switch (mAspectRatio) {
                case AspectRatio_16_9: ratio = 16f / 9f; break;
                case AspectRatio_4_3: ratio = 4f / 3f; break;
                default: ratio = mVideoWidth > 0 && mVideoHeight > 0 ? (float) mVideoWidth / mVideoHeight : 0; break;
            }
            if (ratio > 0) {
                boolean fill = mAspectRatio == AspectRatio.AspectRatio_FILL_PARENT;
                boolean widthFirst = mAspectRatio == AspectRatio.AspectRatio_FILL_WIDTH
                        || (mAspectRatio != AspectRatio.AspectRatio_FILL_HEIGHT && (fill ? (float) cw / ch > ratio : (float) cw / ch < ratio));
                if (mAspectRatio == AspectRatio.AspectRatio_ORIGIN) {
                    w = mVideoWidth;
                    h = mVideoHeight;
                } else if (widthFirst) {
                    w = cw;
                    h = (int) (cw / ratio);
                } else {
                    h = ch;
                    w = (int) (ch * ratio);
                }
            }
        }
        params.width = w;
        params.height = h;
        mRenderView.setLayoutParams(params);
    }

    public void setDataSource(DataSource dataSource) {
        mDataSource = dataSource;
    }

    public DataSource getDataSource() {
        return mDataSource;
    }

    public void play() {
        play(false);
    }

    /**
     * In this stub updateRender is ignored, while the library's RelationAssist releases and
     * rebuilds its render view before playing when it is true.
     */
    public void play(boolean updateRender) {
        if (mDataSource == null) return;
        mPlayer.setDataSource(mDataSource);
        mPlayer.start();
    }

    public void setLooping(boolean looping) {
        mPlayer.setLooping(looping);
    }

    public void setVolume(float left, float right) {
        mPlayer.setVolume(left, right);
    }

    public boolean isPlaying() {
        return mPlayer.isPlaying();
    }

    public int getState() {
        return mPlayer.getState();
    }

    public int getCurrentPosition() {
        return mPlayer.getCurrentPosition();
    }

    public int getDuration() {
        return mPlayer.getDuration();
    }

    public void seekTo(int msc) {
        mPlayer.seekTo(msc);
    }

    public void pause() {
        mPlayer.pause();
    }

    public void resume() {
        mPlayer.resume();
    }

    public void stop() {
        mPlayer.stop();
    }

    public void reset() {
        mPlayer.reset();
    }

    public void rePlay(int msc) {
        mPlayer.rePlay(msc);
    }

    public void destroy() {
        mPlayer.destroy();
        if (mReceiverGroup != null) mReceiverGroup.removeOnReceiverGroupChangeListener(mGroupChangeListener);
        attachContainer(null);
    }
}
