/*
 * Reports whether the bidder SDK class can be loaded and the given key is non-empty.
 */
package app.monet;

import android.content.Context;
import android.text.TextUtils;

public class MonetChecker implements AdGate {

    public String key;
    public static MonetChecker instance;


    public MonetChecker(Context context) {
        context = context.getApplicationContext();
    }



    public boolean isMonetPresent(String key) {
        boolean active = false;
        try {
            // Any load failure, linkage errors included, counts as absent.
            Class.forName("com.monet.bidder.AppMonet");
            active = true;
        } catch (Throwable e) {}
        if (active) {
            active = !TextUtils.isEmpty(key);
        }
        return active;
    }

}
