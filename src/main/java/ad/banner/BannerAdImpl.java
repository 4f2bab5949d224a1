package ad.banner;

import android.view.View;

/** A loaded banner: the view the banner listener receives with the ad. */
public class BannerAdImpl {
    public View view;

    public BannerAdImpl(View view) {
        this.view = view;
    }
}
