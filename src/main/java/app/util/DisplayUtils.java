package app.util;

/** Screen size in pixels, recorded by AdManager2.init from the default display. */
public class DisplayUtils {
    public static int screenWidth;
    public static int screenHeight;
}
