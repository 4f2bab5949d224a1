/*
 * A runnable that selects the tab at the stored position in the hair function's filter tab layout.
 */
package app.editor.hair.listener;

import com.cs.bd.jaltanor.func.editor.function.hair.HairFunction;
import com.google.android.material.tabs.TabLayout;

public final class HairTabSelectRunnable implements Runnable {

    public final HairFunction function;
    public final int position;

    @Override
    public final void run() {
        TabLayout tabs = function.getFunctionBinding().tlFilterTabs;
        // getTabAt returns null when the position lies outside the current tab range.
        tabs.selectTab(tabs.getTabAt(position));
    }

    public HairTabSelectRunnable(HairFunction hairFunction, int position) {
        this.function = hairFunction;
        this.position = position;

    }
}
