/*
 * Assembles a browser-style user-agent string from the Android release, language and country,
 * model and build id.
 */
package d.m.a.b.net;

import android.content.Context;
import android.os.Build;

import app.device.DeviceIdReader;

public class UserAgentBuilder {

    public Context context;

    public UserAgentBuilder(Context context) {
        this.context = context;
    }

    public static synchronized String buildUserAgent(Context context) {

        StringBuffer sb = new StringBuffer();

        // Add version
        final String version = Build.VERSION.RELEASE;
        // An empty release string is replaced by "1.0" so the version token is never blank.
        if (version.length() > 0) {
            sb.append(version);
        } else {
            sb.append("1.0");
        }
        sb.append("; ");

        // Language and country are lower-cased and joined by "-", so "en" and "US" give "en-us".
        // The country is added only when a language is present.
        String productName = DeviceIdReader.getLanguage();
        if (null != productName) {
            if ("".equals(productName.toLowerCase())) {
                productName = "";
            }
            sb.append(productName.toLowerCase());
            String channelId = DeviceIdReader.getCountry(context);
            if (null != channelId) {
                sb.append("-").append(channelId.toLowerCase());
            }
        } else {
            sb.append("");
        }

        final String codeName = Build.VERSION.CODENAME;
        if ("".equals(codeName)) { // 如果是RELEASE版本
            // add the model for the release build
            final String model = Build.MODEL;
            if (model.length() > 0) {
                sb.append("; ");
                sb.append(model);
            }
        }

        final String id = Build.ID;
        if (id.length() > 0) {
            sb.append(" Build/");
            sb.append(id);
        }

        // The collected details fill the single %s inside the parenthesised platform section; the
        // rest of the string is fixed.
        return String
                .format("Mozilla/5.0 (Linux; U; Android %s) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 Mobile Safari/533.1",
                        sb);

    }

}
