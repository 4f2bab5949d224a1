package app.popup;

import com.lxj.xpopup.impl.LoadingPopupView;

/** Shows the loading popup; posted to the popup's view so it runs on the UI thread. */
public class ShowLoadingTask implements Runnable {
    public final LoadingPopupView loadingPopup;

    public ShowLoadingTask(LoadingPopupView loadingPopup) {
        this.loadingPopup = loadingPopup;
    }

    @Override
    public void run() {
        loadingPopup.show();
    }
}
