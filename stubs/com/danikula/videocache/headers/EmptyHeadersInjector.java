// Stand-in for AndroidVideoCache (com.danikula.videocache, danikula/AndroidVideoCache): adds no headers.
package com.danikula.videocache.headers;

import java.util.HashMap;
import java.util.Map;

public class EmptyHeadersInjector implements HeaderInjector {
    @Override
    public Map<String, String> addHeaders(String url) {
        return new HashMap<>();
    }
}
