// Stand-in for AndroidVideoCache (com.danikula.videocache, danikula/AndroidVideoCache): remembers what is
// known of each source URL (length, mime type).
package com.danikula.videocache.sourcestorage;

public interface SourceInfoStorage {
    String[] get(String url);

    void put(String url, long length, String mime);

    void release();
}
