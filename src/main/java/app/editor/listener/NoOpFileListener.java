package app.editor.listener;

import java.io.File;

import com.danikula.videocache.file.DiskUsage;

/**
 * Ignores every file it is given; stateless, so one shared INSTANCE is enough.
 */
public final class NoOpFileListener implements DiskUsage {
    public static final NoOpFileListener INSTANCE = new NoOpFileListener();

    @Override
    public final void touch(File file) {
    }
}
