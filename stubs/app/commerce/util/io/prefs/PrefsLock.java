/* Stand-in for the maker's commerce SDK preferences lock (app.commerce.util.io.prefs.PrefsLock): the object the
   multi-process preferences code synchronizes on. */
package app.commerce.util.io.prefs;

public class PrefsLock {
    public static final Object lock = new Object();
}
