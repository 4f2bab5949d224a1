/*
 * Supplies one shared DiskUsage whose touch callback ignores the file, so no usage is recorded.
 */
package app.editor.listener;

import java.io.File;

import com.danikula.videocache.file.DiskUsage;

public final class NoOpDiskUsage implements DiskUsage {
    public static final NoOpDiskUsage INSTANCE = new NoOpDiskUsage();

    @Override
    public final void touch(File file) {
    }
}
