/* Stand-in for the commerce SDK's global settings holder (lib.commerce.sdk.base.utils.config.global.AdSdkConfig); the code only reads its instance. */
package lib.commerce.sdk.base.utils.config.global;

public class AdSdkConfig {
    public static volatile AdSdkConfig instance;
}
