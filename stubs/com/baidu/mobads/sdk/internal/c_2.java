/* Stand-in for an internal of the Baidu ad SDK (com.baidu.mobads.sdk) that app.common.TextFormatUtils names by its obfuscated name: a per-ad-id result store (the stand-in stores nothing, so results are null). */
package com.baidu.mobads.sdk.internal;

import java.util.HashMap;
import java.util.Map;

public final class c_2 {
    private static final c_2 INSTANCE = new c_2();

    private final Map<String, Entry> entries = new HashMap<>();

    private c_2() {
    }

    public static c_2 a() {
        return INSTANCE;
    }

    public synchronized Entry a(String adId) {
        Entry entry = entries.get(adId);
        if (entry == null) {
            entry = new Entry();
            entries.put(adId, entry);
        }
        return entry;
    }

    public static final class Entry {
        private Object result;

        public Object a() {
            return result;
        }

        public void a(Object result) {
            this.result = result;
        }
    }
}
