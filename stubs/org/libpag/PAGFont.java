// Stand-in for org.libpag.PAGFont of libpag (com.tencent.tav:libpag), whose font registry is native.
// Registering a font loads it as an Android Typeface; family and style come from the font file's
// name ("Roboto-BlackItalic.otf" gives family "Roboto", style "BlackItalic").
package org.libpag;

import android.content.res.AssetManager;
import android.graphics.Typeface;

public class PAGFont {
  public String fontFamily = "";
  public String fontStyle = "";

  public PAGFont() {
  }

  public PAGFont(String fontFamily, String fontStyle) {
    this.fontFamily = fontFamily;
    this.fontStyle = fontStyle;
  }

  /** Returns an empty font when the asset cannot be loaded. */
  public static PAGFont RegisterFont(AssetManager manager, String fileName) {
    try {
      Typeface.createFromAsset(manager, fileName);
    } catch (RuntimeException e) {
      return new PAGFont();
    }
    return fromFileName(fileName);
  }

  private static PAGFont fromFileName(String path) {
    String name = path.substring(path.lastIndexOf('/') + 1);
    int dot = name.lastIndexOf('.');
    if (dot > 0) {
      name = name.substring(0, dot);
    }
    int dash = name.indexOf('-');
    if (dash < 0) {
      return new PAGFont(name, "Regular");
    }
    return new PAGFont(name.substring(0, dash), name.substring(dash + 1));
  }
}
