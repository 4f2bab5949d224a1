// Stand-in for PlayerBase (com.kk.taurus.playerbase, jiajunhui/PlayerBase): the player, over Android's MediaPlayer.
// It reports through OnPlayerEventListener: data source set, prepared (int_arg1/int_arg2 = video size),
// start (and video render start at the first start), pause, resume, seek, buffering, stop, reset,
// destroy, play complete, and a timer update each second while playing (int_arg1 = position,
// int_arg2 = duration, int_arg3 = buffer percentage); and errors through OnErrorEventListener
// (ERROR_EVENT_COMMON, int_arg1/int_arg2 = MediaPlayer's what/extra; ERROR_EVENT_IO when the source
// cannot be opened).
package com.kk.taurus.playerbase;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.event.EventKey;
import com.kk.taurus.playerbase.event.OnErrorEventListener;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.log.PLog;
import com.kk.taurus.playerbase.player.IPlayer;
import com.kk.taurus.playerbase.receiver.PlayerStateGetter;

import java.io.IOException;

public final class AVPlayer implements PlayerStateGetter {
    private static final int TIMER_INTERVAL_MS = 1000;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer mediaPlayer;
    private DataSource dataSource;
    private int state = IPlayer.STATE_IDLE;
    private boolean startOnPrepared;
    private int startPosition;
    private boolean looping;
    private boolean buffering;
    private boolean renderStarted;
    private int bufferPercentage;
    private Surface surface;
    private float leftVolume = 1f;
    private float rightVolume = 1f;
    private OnPlayerEventListener onPlayerEventListener;
    private OnErrorEventListener onErrorEventListener;

    private final Runnable timer = new Runnable() {
        @Override
        public void run() {
            if (state != IPlayer.STATE_STARTED) return;
            Bundle bundle = new Bundle();
            bundle.putInt(EventKey.INT_ARG1, getCurrentPosition());
            bundle.putInt(EventKey.INT_ARG2, getDuration());
            bundle.putInt(EventKey.INT_ARG3, bufferPercentage);
            playerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_TIMER_UPDATE, bundle);
            handler.postDelayed(this, TIMER_INTERVAL_MS);
        }
    };

    public AVPlayer(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setOnPlayerEventListener(OnPlayerEventListener listener) {
        onPlayerEventListener = listener;
    }

    public void setOnErrorEventListener(OnErrorEventListener listener) {
        onErrorEventListener = listener;
    }

    public DataSource getDataSource() {
        return dataSource;
    }

    public void setDataSource(DataSource source) {
        releasePlayer();
        dataSource = source;
        startPosition = source == null ? 0 : source.getStartPos();
        renderStarted = false;
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setLooping(looping);
        player.setVolume(leftVolume, rightVolume);
        if (surface != null) player.setSurface(surface);
        player.setOnPreparedListener(this::onPrepared);
        player.setOnCompletionListener(mp -> {
            state = IPlayer.STATE_PLAYBACK_COMPLETE;
            handler.removeCallbacks(timer);
            playerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_PLAY_COMPLETE, null);
        });
        player.setOnErrorListener((mp, what, extra) -> {
            state = IPlayer.STATE_ERROR;
            handler.removeCallbacks(timer);
            Bundle bundle = new Bundle();
            bundle.putInt(EventKey.INT_ARG1, what);
            bundle.putInt(EventKey.INT_ARG2, extra);
            errorEvent(OnErrorEventListener.ERROR_EVENT_COMMON, bundle);
            return true;
        });
        player.setOnInfoListener((mp, what, extra) -> {
            // Only buffering start and end become player events here, while PlayerBase's
            // MediaPlayer decoder also turns other info codes, such as video rendering start, into
            // events.
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                buffering = true;
                playerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_BUFFERING_START, null);
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                buffering = false;
                playerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_BUFFERING_END, null);
            }
            return false;
        });
        player.setOnBufferingUpdateListener((mp, percent) -> bufferPercentage = percent);
        player.setOnSeekCompleteListener(mp -> playerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_SEEK_COMPLETE, null));
        player.setOnVideoSizeChangedListener((mp, width, height) -> {
            Bundle bundle = new Bundle();
            bundle.putInt(EventKey.INT_ARG1, width);
            bundle.putInt(EventKey.INT_ARG2, height);
            playerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_VIDEO_SIZE_CHANGE, bundle);
        });
        try {
            openSource(player, source);
        } catch (IOException | RuntimeException e) {
            state = IPlayer.STATE_ERROR;
            Bundle bundle = new Bundle();
            bundle.putString(EventKey.SERIALIZABLE_DATA, String.valueOf(e));
            errorEvent(OnErrorEventListener.ERROR_EVENT_IO, bundle);
            return;
        }
        state = IPlayer.STATE_INITIALIZED;
        Bundle bundle = new Bundle();
        bundle.putSerializable(EventKey.SERIALIZABLE_DATA, source);
        playerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_DATA_SOURCE_SET, bundle);
        player.prepareAsync();
    }

    private void openSource(MediaPlayer player, DataSource source) throws IOException {
        if (source == null) throw new IOException("no data source");
        Uri uri = source.getUri();
        String assetsPath = source.getAssetsPath();
        if (uri != null && uri.toString().startsWith(DataSource.ASSETS_URI_PREFIX)) {
            assetsPath = uri.toString().substring(DataSource.ASSETS_URI_PREFIX.length());
            uri = null;
        }
        if (uri != null) {
            player.setDataSource(context, uri);
        } else if (source.getData() != null) {
            player.setDataSource(source.getData());
        } else if (source.getRawId() > 0) {
            try (AssetFileDescriptor fd = context.getResources().openRawResourceFd(source.getRawId())) {
                player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            }
        } else if (assetsPath != null) {
            try (AssetFileDescriptor fd = context.getAssets().openFd(assetsPath)) {
                player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            }
        } else {
            throw new IOException("empty data source");
        }
    }

    private void onPrepared(MediaPlayer mp) {
        state = IPlayer.STATE_PREPARED;
        Bundle bundle = new Bundle();
        bundle.putInt(EventKey.INT_ARG1, mp.getVideoWidth());
        bundle.putInt(EventKey.INT_ARG2, mp.getVideoHeight());
        playerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_PREPARED, bundle);
        if (startPosition > 0) {
            mp.seekTo(startPosition);
            startPosition = 0;
        }
        if (startOnPrepared) {
            startOnPrepared = false;
            start();
        }
    }

    public void start() {
        if (mediaPlayer == null) return;
        if (state == IPlayer.STATE_PREPARED || state == IPlayer.STATE_PAUSED
                || state == IPlayer.STATE_PLAYBACK_COMPLETE) {
            mediaPlayer.start();
            state = IPlayer.STATE_STARTED;
            playerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_START, null);
            // This event fires at the first start after a data source is set, not when the first
            // frame is drawn. PlayerBase's MediaPlayer decoder instead reports it on
            // MEDIA_INFO_VIDEO_RENDERING_START.
            if (!renderStarted) {
                renderStarted = true;
                playerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_VIDEO_RENDER_START, null);
            }
            handler.removeCallbacks(timer);
            handler.post(timer);
        } else if (state == IPlayer.STATE_INITIALIZED) {
            startOnPrepared = true;
        }
    }

    public void start(int msc) {
        startPosition = msc;
        if (state == IPlayer.STATE_PREPARED || state == IPlayer.STATE_PAUSED) {
            seekTo(msc);
            startPosition = 0;
        }
        start();
    }

    public void pause() {
        if (state == IPlayer.STATE_STARTED && mediaPlayer != null) {
            mediaPlayer.pause();
            state = IPlayer.STATE_PAUSED;
            handler.removeCallbacks(timer);
            playerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_PAUSE, null);
        } else {
            startOnPrepared = false;
        }
    }

    public void resume() {
        if (state == IPlayer.STATE_PAUSED && mediaPlayer != null) {
            mediaPlayer.start();
            state = IPlayer.STATE_STARTED;
            handler.post(timer);
            playerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_RESUME, null);
        }
    }

    public void seekTo(int msc) {
        if (mediaPlayer == null) return;
        if (state == IPlayer.STATE_PREPARED || state == IPlayer.STATE_STARTED || state == IPlayer.STATE_PAUSED
                || state == IPlayer.STATE_PLAYBACK_COMPLETE) {
            mediaPlayer.seekTo(msc);
            Bundle bundle = new Bundle();
            bundle.putInt(EventKey.INT_DATA, msc);
            playerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_SEEK_TO, bundle);
        }
    }

    public void stop() {
        if (mediaPlayer == null) return;
        if (state == IPlayer.STATE_PREPARED || state == IPlayer.STATE_STARTED || state == IPlayer.STATE_PAUSED
                || state == IPlayer.STATE_PLAYBACK_COMPLETE) {
            mediaPlayer.stop();
        }
        startOnPrepared = false;
        state = IPlayer.STATE_STOPPED;
        handler.removeCallbacks(timer);
        playerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_STOP, null);
    }

    public void reset() {
        releasePlayer();
        state = IPlayer.STATE_IDLE;
        playerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_RESET, null);
    }

    public void destroy() {
        releasePlayer();
        state = IPlayer.STATE_END;
        playerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_DESTROY, null);
    }

    /** Plays the current data source again from its start. */
    public void rePlay(int msc) {
        if (dataSource == null) return;
        DataSource source = dataSource;
        source.setStartPos(msc);
        setDataSource(source);
        start();
    }

    private void releasePlayer() {
        handler.removeCallbacks(timer);
        startOnPrepared = false;
        buffering = false;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
        if (mediaPlayer != null) mediaPlayer.setSurface(surface);
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
        if (mediaPlayer != null) mediaPlayer.setLooping(looping);
    }

    public void setVolume(float left, float right) {
        leftVolume = left;
        rightVolume = right;
        if (mediaPlayer != null) mediaPlayer.setVolume(left, right);
    }

    public boolean isPlaying() {
        return state == IPlayer.STATE_STARTED && mediaPlayer != null && mediaPlayer.isPlaying();
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public int getCurrentPosition() {
        boolean valid = state == IPlayer.STATE_PREPARED || state == IPlayer.STATE_STARTED
                || state == IPlayer.STATE_PAUSED || state == IPlayer.STATE_PLAYBACK_COMPLETE;
        return valid && mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public int getDuration() {
        boolean valid = state == IPlayer.STATE_PREPARED || state == IPlayer.STATE_STARTED
                || state == IPlayer.STATE_PAUSED || state == IPlayer.STATE_PLAYBACK_COMPLETE;
        return valid && mediaPlayer != null ? mediaPlayer.getDuration() : 0;
    }

    @Override
    public int getBufferPercentage() {
        return bufferPercentage;
    }

    @Override
    public boolean isBuffering() {
        return buffering;
    }

    private void playerEvent(int code, Bundle bundle) {
        PLog.d("AVPlayer", "player event " + code);
        if (onPlayerEventListener != null) onPlayerEventListener.onPlayerEvent(code, bundle);
    }

    private void errorEvent(int code, Bundle bundle) {
        PLog.e("AVPlayer", "error event " + code + " " + bundle);
        if (onErrorEventListener != null) onErrorEventListener.onErrorEvent(code, bundle);
    }
}
