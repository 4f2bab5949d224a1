/*
 * A lazily created singleton that reads a channel string, an integer type and two campaign strings
 * from a multiprocess shared preferences file named localSP, and combines them into a
 * TeldeVexInfo. getInstance builds the store once. getTeldeVexInfo reads the keys again on every
 * call.
 */
package d.m.a.h.account;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.cs.bd.commerce.util.io.MultiprocessSharedPreferences;

import app.teldevex.data.TeldeVexInfo;

public class TeldeVexStore {
    public static TeldeVexStore instance;
    public final Context context;
    public final SharedPreferences preferences;

    /**
     * Prefers the application context so the singleton does not keep a short-lived context alive;
     * it falls back to the given context when there is none.
     */
    public TeldeVexStore(@NonNull Context context) {
        if (context.getApplicationContext() != null) {
            context = context.getApplicationContext();
        }
        this.context = context;
        this.preferences = new MultiprocessSharedPreferences(context, "localSP", 0);
    }

    /**
     * Double-checked locking means only the first caller's context is used; later arguments are
     * ignored.
     */
    public static TeldeVexStore getInstance(Context context) {
        if (instance == null) {
            synchronized (TeldeVexStore.class) {
                if (instance == null) {
                    instance = new TeldeVexStore(context);
                }
            }
        }
        return instance;
    }

    public TeldeVexInfo getTeldeVexInfo() {
        String channel = this.preferences.getString("teldeVex", null);
        int channelType = this.preferences.getInt("teldeVexType", Integer.MIN_VALUE);
        Integer type = null;
        // Integer.MIN_VALUE marks a missing type, so a stored MIN_VALUE also reads back as null.
        if (Integer.MIN_VALUE != channelType) {
            type = Integer.valueOf(channelType);
        }
        String campaign = this.preferences.getString("teldeVexCampaign", "");
        String originalCampaign = this.preferences.getString("teldeVexOriginalCampaign", "");
        // Missing campaign keys read as empty strings, but a missing channel stays null; the
        // constructor takes originalCampaign before campaign.
        return new TeldeVexInfo(channel, type, originalCampaign, campaign);
    }
}
