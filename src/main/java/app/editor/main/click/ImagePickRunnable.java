package app.editor.main.click;

import java.io.File;

import app.alliance.usage.CommonUtils;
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
        CommonUtils.showLoading$default(attachView, false, null, null, 6, null);
        attachView.loadImage(new File(imagePath), "image/*");
    }
}
