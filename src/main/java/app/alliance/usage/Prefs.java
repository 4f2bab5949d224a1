/*
 * Lazily creates one shared holder for a SharedPreferences field. getInstance is synchronized so
 * that concurrent first calls cannot create two holders.
 */
package app.alliance.usage;

import android.content.SharedPreferences;

public final class Prefs {
    public static Prefs instance = null;
    public SharedPreferences preferences;

    public synchronized static Prefs getInstance()
    {
        if (instance == null)
        {
            instance = new Prefs();
        }

        return instance;
    }
}
