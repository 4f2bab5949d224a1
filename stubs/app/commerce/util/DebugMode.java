/* Stand-in for the maker's commerce SDK debug switch (app.commerce.util.DebugMode): off unless code sets it. */
package app.commerce.util;

public class DebugMode {
    public static boolean enabled = false;
}
