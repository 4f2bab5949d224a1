// Stand-in for AndroidVideoCache (com.danikula.videocache, danikula/AndroidVideoCache): keeps the cache
// folder under a total size, deleting the least recently used files first.
package com.danikula.videocache.file;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class TotalSizeLruDiskUsage implements DiskUsage {
    private final long maxSize;

    public TotalSizeLruDiskUsage(long maxSize) {
        if (maxSize <= 0) throw new IllegalArgumentException("Max size must be positive number!");
        this.maxSize = maxSize;
    }

    @Override
    public void touch(File file) {
        // This stub does the touch and the trim on the caller's thread. The library queues this
        // work on a single background executor.
        if (file.exists()) file.setLastModified(System.currentTimeMillis());
        File dir = file.getParentFile();
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return;
        List<File> list = new ArrayList<>(Arrays.asList(files));
        list.sort(Comparator.comparingLong(File::lastModified));
        long total = 0;
        for (File f : list) total += f.length();
        for (File f : list) {
            if (total <= maxSize) break;
            if (f.equals(file)) continue;
            long length = f.length();
            if (f.delete()) total -= length;
        }
    }
}
