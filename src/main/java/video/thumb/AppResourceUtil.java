/*
 * Gives static access to the application context, its resources and display metrics, for
 * converting dp to pixels and reading the screen width.
 */
package video.thumb;

import android.content.Context;
import android.content.res.Resources;

import com.cs.bd.jaltanor.MainApplication;

public class AppResourceUtil
{
    public static int dp(int dp) {
        float density = getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 is 27.5,
        // plus 0.5 gives 28.
        return (int) ((float) dp * density + 0.5f);
    }

    public static int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }
    public static Context getContext() {
        return MainApplication.getInstance().getApplicationContext();
    }

    public static Resources getResources() {
        return getContext().getResources();
    }
}
