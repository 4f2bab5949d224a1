/*
 * Collects named values as a flat list of Param entries, where one key repeats once for each of
 * its values, together with the ad platforms the results belong to.
 */
package app.ads.core.result;

import java.util.ArrayList;
import java.util.List;

public class ParamList {

    public List<Param> items;

    /** Platforms of the results; TimeoutAdSource lets only GroMore (vendor 70) load. */
    public AdSdkType[] sdkType = {AdSdkType.GROMORE};

    /**
     * Creates the list lazily, even when value is empty, then adds one Param per element under the
     * same key; a null value throws NullPointerException.
     */
    public void addItems(String key, List<Object> value) {

        if (items == null) {
            items = new ArrayList<>();
        }

        if (!value.isEmpty()) {
            for (Object s : value) {
                items.add(new Param(key, s));
            }
        }
    }
}
