/*
 * Keeps one process-wide manager over a multiprocess preferences file named commerce_teldevex and
 * reads the JSON record stored under the teldevex key into a TeldeVexInfo. The constructor
 * registers a change listener. When that key changes, the listener copies the listener list under
 * the byte-array lock, parses the record again and passes its teldeVex string to each non-null
 * listener. getTeldeVexInfo returns null when the key is missing, empty or not valid JSON.
 */
package app.teldevex;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.cs.bd.commerce.util.io.MultiprocessSharedPreferences;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import app.teldevex.model.TeldeVexInfo;

/**
 * 购买渠道管理类
 */
@Deprecated
public class TeldeVexManager {
    /**
     * volatile lets the double-checked lazy init in getInstance hand a fully built object to other
     * threads.
     */
    public static volatile TeldeVexManager instance;
    public SharedPreferences prefs;
    public final Context context;
    /**
     * Guarded by lock. The change callback copies the list before iterating, so listeners run
     * outside the lock and changes made during a notification do not affect the current pass.
     */
    public ArrayList<TeldeVexListener> listeners = new ArrayList<>(2);
    /**
     * A zero-length array used only as a monitor object.
     */
    public byte[] lock = new byte[0];

    /**
     * Listeners are notified only when the "teldevex" key changes and the stored value parses.
     */
    public TeldeVexManager(Context context) {
        this.context = context;
        prefs = new MultiprocessSharedPreferences(context, "commerce_teldevex", 0);
        prefs.registerOnSharedPreferenceChangeListener(
                new SharedPreferences.OnSharedPreferenceChangeListener() {
                    @Override
                    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
                        if ("teldevex".equals(key)) {
                            ArrayList<TeldeVexListener> listeners;
                            synchronized (lock) {
                                // clone makes a shallow copy, so the loop below sees a fixed set
                                // of listeners.
                                listeners = (ArrayList<TeldeVexListener>) TeldeVexManager.this.listeners.clone();
                            }
                            TeldeVexInfo teldeVexInfo = getTeldeVexInfo();
                            if (teldeVexInfo != null) {
                                String teldeVex = teldeVexInfo.getTeldeVex();
                                for (TeldeVexListener listener : listeners) {
                                    if (listener != null) {
                                        listener.onTeldeVex(teldeVex);
                                    }
                                }
                            }
                        }
                    }
                });
    }

    public static TeldeVexManager getInstance(Context context) {
        if (null == instance) {
            synchronized (TeldeVexManager.class) {
                if (null == instance) {
                    // Stores the application context rather than the caller's context; once the
                    // instance exists, later calls ignore their context argument.
                    instance = new TeldeVexManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * 获取购买渠道信息对象
     */
    public TeldeVexInfo getTeldeVexInfo() {
        // Recreates the preferences handle if the field was cleared, so the read below never
        // dereferences null.
        if (prefs == null) {
            prefs = new MultiprocessSharedPreferences(context, "commerce_teldevex", 0);
        }
        TeldeVexInfo teldeVexInfo = null;
        String teldeVexJsonStr = prefs.getString("teldevex", null);
        // A missing or empty value skips parsing, and the method returns null.
        if (!TextUtils.isEmpty(teldeVexJsonStr)) {
            try {
                JSONObject teldeVexObj = new JSONObject(teldeVexJsonStr);
                TeldeVexInfo parsedInfo = new TeldeVexInfo();
                // getString throws if channelFrom, teldeVex, firstUserType or userType is
                // absent, and the whole result becomes null.
                parsedInfo.channelFrom = teldeVexObj.getString("channelFrom");
                parsedInfo.teldeVex = teldeVexObj.getString("teldeVex");
                parsedInfo.firstUserType = teldeVexObj.getString("firstUserType");
                parsedInfo.userType = Integer.parseInt(teldeVexObj.getString("userType"));
                // optString gives an empty string when the key is absent, and parseBoolean turns
                // anything other than a case-insensitive "true" into false.
                parsedInfo.isSuccessCheck = Boolean.parseBoolean(teldeVexObj.optString("isSuccessCheck"));

                teldeVexObj.optString("campaign");
                teldeVexObj.optString("campaignId");
                teldeVexInfo = parsedInfo;
            } catch (JSONException e) {
                // On a JSON error the partly filled object is dropped and the method returns null.
                e.printStackTrace();
            }
        }

        return teldeVexInfo;
    }
}
