package app.editor.main.click;

import java.io.File;

import app.editor.task.AttachViewLoadingKt;
import app.editor.task.AttachView;

public final class ImagePickRunnable implements Runnable {
    public final String imagePath;
    public final AttachView attachView;

    public ImagePickRunnable(AttachView attachView, String imagePath) {
        this.attachView = attachView;
        this.imagePath = imagePath;
    }

    @Override
    public final void run() {
        AttachViewLoadingKt.showLoading(attachView, false);
        // A null imagePath makes new File throw NullPointerException before writeToFile is
        // reached.
        attachView.writeToFile(new File(imagePath), "image/*");
    }
}
