/*
 * Holds one reflective Field in a public static slot shared process-wide.
 */
package app.ads.source;

import java.lang.reflect.Field;

public class FieldHolder {

    public static Field field;

}
