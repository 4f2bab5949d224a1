/*
 * Reads a custom domain from the string resource "cfg_commerce_custom_domain" and exposes its
 * scheme, host and port for building request URLs. getInstance creates one shared object lazily
 * under a class lock, so the resource is read only on the first call and contexts passed later are
 * ignored.
 */
package d.m.a.b.net;

import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;
import android.text.TextUtils;

import app.device.info.ResourceReader;

import java.util.regex.Pattern;

/**
 * 用于匹配渠道配置的自定义域名
 */
public class CustomDomainConfig {

    public static CustomDomainConfig sInstance;

    public ResourceReader mConfig;
    public Uri mCustomUri;

    public final boolean mHasCustomHost;

    public CustomDomainConfig(Context context) {
        context.getApplicationContext();
        // Unwraps nested ContextWrapper layers down to the innermost base context before the
        // resource reader is built.
        while (context instanceof ContextWrapper && ((ContextWrapper) context).getBaseContext() != null) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        mConfig = new ResourceReader(context);
        // A missing or unparsable resource leaves mCustomUri null, and every getter then returns
        // null.
        try {
            mCustomUri = Uri.parse(mConfig.getStringByName("cfg_commerce_custom_domain"));
        } catch (Throwable t) {
            mCustomUri = null;
        }
        String host = getHost();
        mHasCustomHost = host != null ? Pattern.matches("", host) : false;
        if (mCustomUri != null) {
            mCustomUri.toString();
        }
    }

    public static CustomDomainConfig getInstance(Context context) {
        if (sInstance == null) {
            synchronized (CustomDomainConfig.class) {
                if (sInstance == null) {
                    sInstance = new CustomDomainConfig(context);
                }
            }
        }
        return sInstance;
    }

    public boolean hasCustomDomain() {
        String scheme = getScheme();
        String host = getHost();
        return !TextUtils.isEmpty(scheme) && !TextUtils.isEmpty(host);
    }

    public String getScheme() {
        return mCustomUri != null ? mCustomUri.getScheme() : null;
    }

    public String getHost() {
        return mCustomUri != null ? mCustomUri.getHost() : null;
    }

    /**
     * Appends the port only when the URI states one, since Uri.getPort returns -1 otherwise; a
     * host h with port 8080 gives "h:8080", and without a port just "h".
     */
    public String getHostWithPort() {
        int port = mCustomUri != null ? mCustomUri.getPort() : -1;
        return port > -1 ? getHost() + ":" + port : getHost();
    }

}
