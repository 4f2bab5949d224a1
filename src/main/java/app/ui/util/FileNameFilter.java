/*
 * FileFilter that accepts a file whose name, with or without its last extension, equals the given
 * name.
 */
package app.ui.util;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.io.File;
import java.io.FileFilter;

public final class FileNameFilter implements FileFilter {
    public final String name;

    public FileNameFilter(String name) {
        this.name = name;
    }

    @Override
    public final boolean accept(File file) {
        String expected = this.name;
        Intrinsics.checkNotNullParameter(expected, "$name");
        Intrinsics.checkNotNullExpressionValue(file, "it");
        Intrinsics.checkNotNullParameter(file, "<this>");
        String name = file.getName();
        Intrinsics.checkNotNullExpressionValue(name, "name");
        // For example, name "photo" matches both photo.jpg and photo, and name "photo.jpg" matches
        // photo.jpg through the second test. photo.tar.gz becomes photo.tar and matches neither.
        // With no dot, substringBeforeLast returns the whole name.
        return Intrinsics.areEqual(StringsKt.substringBeforeLast(name, ".", name), expected) || Intrinsics.areEqual(file.getName(), expected);
    }
}
