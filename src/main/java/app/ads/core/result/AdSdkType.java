package app.ads.core.result;

/**
 * The ad platform a load result came from; its name is sent with the revenue record.
 */
public enum AdSdkType {
    GROMORE
}
