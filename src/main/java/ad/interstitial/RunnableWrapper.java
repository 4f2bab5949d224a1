package ad.interstitial;

import ad.shake.ShakeDecorator;

/** The shake prompt's listener: a tap on the prompt runs the task on the main thread for the interstitial. */
public final class RunnableWrapper implements ShakeDecorator.Callback {
    public final InterstitialAdCore core;
    public final Runnable task;

    public RunnableWrapper(InterstitialAdCore core, Runnable task) {
        this.core = core;
        this.task = task;
    }

    @Override
    public void onPromptClick() {
        core.mainHandler.post(task);
    }
}
