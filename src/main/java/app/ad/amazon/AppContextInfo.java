/*
 * Captures the package name and Resources of the innermost context reached by unwrapping
 * ContextWrapper layers.
 */
package app.ad.amazon;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.view.LayoutInflater;

public class AppContextInfo {
    public static AppContextInfo instance;
    public String packageName;
    public Resources resources;

    public AppContextInfo(Context context) {
        if (context != null) {
            // 使用的是ContextWrapper
            while(context instanceof ContextWrapper) {
                ContextWrapper wrapper = (ContextWrapper)context;
                Context baseContext = wrapper.getBaseContext();
                if (baseContext == null) {
                    break;
                }

                context = wrapper.getBaseContext();
            }
        }
        this.packageName = context.getPackageName();
        this.resources = context.getResources();
        LayoutInflater inflater = LayoutInflater.from(context);
        context.getClass().getName();
    }
}
