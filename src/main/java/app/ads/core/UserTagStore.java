package app.ads.core;

import android.content.Context;
import android.content.SharedPreferences;

/** The ad SDK's user-tag preferences ("adsdk_user_tag"; "ADSDK_USER_TAG_UPDATE" marks an update). */
public class UserTagStore {
    public static UserTagStore instance;

    public final SharedPreferences preferences;

    public UserTagStore(Context context) {
        preferences = context.getSharedPreferences("adsdk_user_tag", Context.MODE_PRIVATE);
    }
}
