// Stand-in for AndroidVideoCache (com.danikula.videocache, danikula/AndroidVideoCache): told each time a
// cache file is used, so it can keep the cache within its limits.
package com.danikula.videocache.file;

import java.io.File;
import java.io.IOException;

public interface DiskUsage {
    void touch(File file) throws IOException;
}
