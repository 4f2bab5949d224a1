// Stand-in for org.libpag.PAGView of libpag (com.tencent.tav:libpag), whose renderer is native. The
// view draws nothing; playing runs a ValueAnimator over the composition's duration and reports
// start, update, repeat, end and cancel to the listeners, as the real view does.
package org.libpag;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays a composition by running one ValueAnimator from 0 to 1 over its duration divided by 1000
 * for milliseconds (2,000,000 gives 2000 ms), and passes its callbacks to a copy of the listener
 * list. The animator field is the shared state: setComposition cancels it with its listeners
 * removed, so no event fires, while stop cancels it with them, giving cancel but no end.
 */
public class PAGView extends View {

  public interface PAGViewListener {
    void onAnimationStart(PAGView view);

    void onAnimationEnd(PAGView view);

    void onAnimationCancel(PAGView view);

    void onAnimationRepeat(PAGView view);

    void onAnimationUpdate(PAGView view);
  }

  private final List<PAGViewListener> listeners = new ArrayList<>();
  private PAGComposition composition;
  private int scaleMode = PAGScaleMode.LetterBox;
  // The real view plays once unless told otherwise; 0 would mean forever.
  private final int repeatCount = 1;
  private ValueAnimator animator;

  public PAGView(Context context) {
    super(context);
  }

  public PAGView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public PAGView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public void addListener(PAGViewListener listener) {
    if (listener != null && !listeners.contains(listener)) {
      listeners.add(listener);
    }
  }

  public PAGComposition getComposition() {
    return composition;
  }

  public void setComposition(PAGComposition composition) {
    stopAnimator(false);
    this.composition = composition;
  }

  public int scaleMode() {
    return scaleMode;
  }

  public void setScaleMode(int mode) {
    scaleMode = mode;
  }

  public boolean isPlaying() {
    return animator != null && animator.isRunning() && !animator.isPaused();
  }

  /** Starts playing, or goes on from where pause left off. */
  public void play() {
    if (composition == null) {
      return;
    }
    if (animator != null && animator.isPaused()) {
      animator.resume();
      return;
    }
    if (isPlaying()) {
      return;
    }
    ValueAnimator a = ValueAnimator.ofFloat(0f, 1f);
    a.setDuration(Math.max(0L, composition.duration() / 1000L));
    a.setInterpolator(new LinearInterpolator());
    a.setRepeatCount(repeatCount == 0 ? ValueAnimator.INFINITE : repeatCount - 1);
    a.addUpdateListener(animation -> {
      for (PAGViewListener l : new ArrayList<>(listeners)) {
        l.onAnimationUpdate(this);
      }
    });
    a.addListener(new AnimatorListenerAdapter() {
      private boolean cancelled;

      @Override
      public void onAnimationStart(Animator animation) {
        for (PAGViewListener l : new ArrayList<>(listeners)) {
          l.onAnimationStart(PAGView.this);
        }
      }

      @Override
      public void onAnimationRepeat(Animator animation) {
        for (PAGViewListener l : new ArrayList<>(listeners)) {
          l.onAnimationRepeat(PAGView.this);
        }
      }

      @Override
      public void onAnimationCancel(Animator animation) {
        cancelled = true;
        for (PAGViewListener l : new ArrayList<>(listeners)) {
          l.onAnimationCancel(PAGView.this);
        }
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        if (animator == animation) {
          animator = null;
        }
        if (cancelled) {
          return;
        }
        for (PAGViewListener l : new ArrayList<>(listeners)) {
          l.onAnimationEnd(PAGView.this);
        }
      }
    });
    animator = a;
    a.start();
  }

  public void pause() {
    if (animator != null && animator.isRunning()) {
      animator.pause();
    }
  }

  /** Goes on with a paused play. */
  public void onResume() {
    if (animator != null && animator.isPaused()) {
      animator.resume();
    }
  }

  public void stop() {
    stopAnimator(true);
  }

  private void stopAnimator(boolean notify) {
    ValueAnimator a = animator;
    if (a == null) {
      return;
    }
    if (!notify) {
      a.removeAllListeners();
      a.removeAllUpdateListeners();
    }
    a.cancel();
    animator = null;
  }
}
