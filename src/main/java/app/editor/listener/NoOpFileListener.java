package app.editor.listener;

import java.io.File;

import d.o.a.p.a_2;

/**
 * Ignores every file it is given; stateless, so one shared INSTANCE is enough.
 */
public final class NoOpFileListener implements a_2 {
    public static final NoOpFileListener INSTANCE = new NoOpFileListener();

    @Override // d.o.a.p.a_2
    public final void a(File file) {
    }
}
