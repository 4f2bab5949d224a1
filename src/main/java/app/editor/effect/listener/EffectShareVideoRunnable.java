package app.editor.effect.listener;

import com.cs.bd.jaltanor.func.editor.function.effect.EffectFunction;

import app.alliance.usage.CommonUtils;
import app.editor.task.SkeletonTransition;

import java.io.File;

public final class EffectShareVideoRunnable implements Runnable {

    public final EffectFunction function;
    public final File videoFile;

    @Override
    public final void run() {
        SkeletonTransition base = function;
        // The view is hidden first, so it is already invisible when the write call starts.
        CommonUtils.setViewVisible(base.getAttachView(), false);
        base.getAttachView().writeToFile(videoFile, "video/*");
    }

    public EffectShareVideoRunnable(EffectFunction effectFunction, File file) {
        function = effectFunction;
        videoFile = file;
    }

}
