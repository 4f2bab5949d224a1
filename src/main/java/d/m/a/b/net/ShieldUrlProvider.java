/*
 * Builds the shield-query URL. A custom domain from CustomDomainConfig takes precedence; otherwise
 * the fixed new-style URL is used when NewUrlConfig says so, and a decoded Base64 fallback in any
 * other case.
 */
package d.m.a.b.net;

import android.content.Context;

import d.m.a.b.net.codec.Base64Decoder;

/**
 * 获取屏蔽信息url
 *
 */
public class ShieldUrlProvider {
    /**
     * 是否为测试模式
     */
    public static boolean sTestMode;
    /**
     * 屏蔽url
     */
    public static String sShieldUrlBase;

    static {
        sShieldUrlBase = Base64Decoder.decodeBase64("");
    }

    /**
     * 获取屏蔽url
     *
     * @param context 上下文
     */
    public static String getShieldUrl(Context context) {
        final CustomDomainConfig config = CustomDomainConfig.getInstance(context);
        if (config.hasCustomDomain()) {
            StringBuilder urlBuilder = new StringBuilder();
            // With mHasCustomHost the configured host and port are used as given. Otherwise the
            // host gets the "advshield." prefix and any port is dropped.
            if (config.mHasCustomHost) {
                urlBuilder.append(config.getScheme() + "://" + config.getHostWithPort());
            } else {
                urlBuilder.append(config.getScheme() + "://advshield." + config.getHost());
            }
            urlBuilder.append("/adv_shield/shield/cfmShield");
            return urlBuilder.toString();
        }
        if (NewUrlConfig.isNewUrl(context)) {
            return "https://advshield.ads.example/adv_shield/shield/cfmShield";
        } else {
            return Base64Decoder.decodeBase64("");
        }
    }

}
