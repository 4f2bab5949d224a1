package app.ui.util;

import h.i.b.Intrinsics;

import java.io.File;
import java.io.FileFilter;

/**
 * Accepts files that match the given name in either of two ways.
 */
public final class FileNameFilter implements FileFilter {
    public final String name;

    public FileNameFilter(String name) {
        this.name = name;
    }

    @Override
    public final boolean accept(File file) {
        String expected = this.name;
        Intrinsics.e(expected, "$name");
        Intrinsics.d(file, "it");
        Intrinsics.e(file, "<this>");
        String name = file.getName();
        Intrinsics.d(name, "name");
        // The right-hand test compares the whole file name, so an exact name match always passes.
        return Intrinsics.a(h.n.h_2.w(name, ".", null, 2), expected) || Intrinsics.a(file.getName(), expected);
    }
}
