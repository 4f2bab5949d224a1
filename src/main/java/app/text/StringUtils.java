/*
 * Provides a null-safe emptiness test and a string hash that uses the same multiply-by-31 formula
 * as String.hashCode.
 */
package app.text;

import java.util.regex.Pattern;

public final class StringUtils {
  private final static Pattern removeWhitespacesPatter = Pattern.compile("([\t\r\n])+");

  public static boolean isEmpty(final String string) {
    return string == null || string.length() <= 0;
  }

  /**
   * For example, "ab" gives 31*97+98 = 3105. A null argument throws on length().
   */
  public final static int hashCode(final String strValue) {
    int h = 0;
    if (strValue.length() > 0) {
      final char[] val = strValue.toCharArray();

      for (int i = 0; i < val.length; i++) {
        h = 31 * h + val[i];
      }

    }
    return h;
  }
}
