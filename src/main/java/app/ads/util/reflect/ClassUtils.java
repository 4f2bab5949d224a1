package app.ads.util.reflect;

/** Reflection helpers of the ad SDK. */
public class ClassUtils {

    /** True when the class of that name can be loaded (an optional SDK is on the class path). */
    public static boolean isClassExist(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
