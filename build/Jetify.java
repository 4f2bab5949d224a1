// Rewrites the old support-library class names in AAR class jars to their AndroidX names (what the
// Android build's "jetifier" does), for the AARs published against the support library
// (SmartRefreshLayout 2.0.6). Only CONSTANT_Utf8 entries of each class file's constant pool change;
// everything after the pool refers to it by index, so the rest is copied as it is.
// Usage: java build/Jetify.java JAR...   (a jar is rewritten in place only when something changed)
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;

/**
 * Each name pair in MAP is given in slash form only; map applies every pair to both the slash form
 * and the dotted form of a string.
 */
public class Jetify {
  /**
   * Pairs are matched as substrings, so a prefix entry such as the annotation package covers every
   * class under it, and a class entry also covers its nested classes, e.g.
   * "android/support/v4/view/ViewPager$OnPageChangeListener".
   */
  static final String[][] MAP = {
    {"android/support/annotation/", "androidx/annotation/"},
    {"android/support/v4/view/NestedScrollingParentHelper", "androidx/core/view/NestedScrollingParentHelper"},
    {"android/support/v4/view/NestedScrollingChildHelper", "androidx/core/view/NestedScrollingChildHelper"},
    {"android/support/v4/view/NestedScrollingParent", "androidx/core/view/NestedScrollingParent"},
    {"android/support/v4/view/NestedScrollingChild", "androidx/core/view/NestedScrollingChild"},
    {"android/support/v4/view/ScrollingView", "androidx/core/view/ScrollingView"},
    {"android/support/v4/view/ViewCompat", "androidx/core/view/ViewCompat"},
    {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
    {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
    {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
    {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
    {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
    {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
  };

  public static void main(String[] args) throws IOException {
    for (String jar : args) {
      Path path = Paths.get(jar);
      // A jar path that does not exist is skipped without a message.
      if (!Files.exists(path)) continue;
      // The new jar is built in memory, and the file is overwritten only after its input stream is
      // closed, so the file is never read and written at once.
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      boolean changed = false;
      try (ZipInputStream in = new ZipInputStream(Files.newInputStream(path));
           ZipOutputStream zout = new ZipOutputStream(out)) {
        for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
          byte[] data = in.readAllBytes();
          if (e.getName().endsWith(".class")) {
            byte[] fixed = rewrite(data);
            // The identity test works because rewrite hands back the very array it was given when
            // no name changed.
            if (fixed != data) { changed = true; data = fixed; }
          }
          // A fresh entry carrying only the name lets ZipOutputStream work out size, CRC and
          // compression anew; the old entry's recorded sizes would not match a rewritten class.
          zout.putNextEntry(new ZipEntry(e.getName()));
          zout.write(data);
          zout.closeEntry();
        }
      }
      if (changed) {
        Files.write(path, out.toByteArray());
        System.out.println("jetified " + jar);
      }
    }
  }

  static String map(String s) {
    // Strings with neither form are returned at once, so most pool entries skip the loop.
    if (!s.contains("android/support/") && !s.contains("android.support.")) return s;
    for (String[] m : MAP) {
      // Example: "Landroid/support/v7/widget/RecyclerView$Adapter;" becomes
      // "Landroidx/recyclerview/widget/RecyclerView$Adapter;".
      s = s.replace(m[0], m[1]).replace(m[0].replace('/', '.'), m[1].replace('/', '.'));
    }
    return s;
  }

  /** Returns data itself when no name changes. */
  static byte[] rewrite(byte[] data) throws IOException {
    DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
    ByteArrayOutputStream buf = new ByteArrayOutputStream(data.length + 256);
    DataOutputStream out = new DataOutputStream(buf);
    out.writeInt(in.readInt());        // magic
    out.writeInt(in.readInt());        // minor, major
    // The pool count is one more than the number of slots, which are numbered from 1, hence the
    // loop bounds.
    int count = in.readUnsignedShort();
    out.writeShort(count);
    boolean changed = false;
    for (int i = 1; i < count; i++) {
      int tag = in.readUnsignedByte();
      out.writeByte(tag);
      switch (tag) {
        case 1: {
          // readUTF and writeUTF use the class file's own modified UTF-8 with a 2-byte length; a
          // mapped string longer than 65535 encoded bytes makes writeUTF throw.
          String s = in.readUTF();
          String m = map(s);
          if (!m.equals(s)) changed = true;
          out.writeUTF(m);
          break;
        }
        case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18:
          out.writeInt(in.readInt());
          break;
        // Long and Double constants take two pool slots, so the extra increment skips the second
        // one.
        case 5: case 6:
          out.writeLong(in.readLong());
          i++;
          break;
        case 7: case 8: case 16: case 19: case 20:
          out.writeShort(in.readUnsignedShort());
          break;
        case 15:
          out.writeByte(in.readUnsignedByte());
          out.writeShort(in.readUnsignedShort());
          break;
        default:
          // With an unknown tag the length of the entry cannot be known, so the rest of the pool
          // cannot be read.
          throw new IOException("unknown constant pool tag " + tag);
      }
    }
    if (!changed) return data;
    in.transferTo(out);
    out.flush();
    return buf.toByteArray();
  }
}
