package app.sdk.core.device.id;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/** Makes the tracker's device guid: a random id, kept in the app's preferences so it stays the same. */
public final class DeviceIdBuilder {
    private DeviceIdBuilder() {
    }

    public static synchronized String createGuid(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("device_id", Context.MODE_PRIVATE);
        String guid = prefs.getString("guid", null);
        if (guid == null) {
            guid = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("guid", guid).apply();
        }
        return guid;
    }
}
