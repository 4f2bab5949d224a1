// Stand-in for AndroidVideoCache (com.danikula.videocache, danikula/AndroidVideoCache): extra request
// headers for a URL.
package com.danikula.videocache.headers;

import java.util.Map;

public interface HeaderInjector {
    Map<String, String> addHeaders(String url);
}
