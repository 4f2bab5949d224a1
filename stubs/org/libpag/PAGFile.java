// Stand-in for org.libpag.PAGFile of libpag (com.tencent.tav:libpag), whose .pag decoder is native.
// Load reads the file and checks its "PAG" signature; the composition inside is not decoded, so
// its size and duration stay 0 and it holds no text layers until replaceText gives it some.
package org.libpag;

import android.content.res.AssetManager;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class PAGFile extends PAGComposition {
  private final String path;
  private final List<PAGText> texts = new ArrayList<>();

  private PAGFile(String path) {
    this.path = path;
  }

  /** Returns null when the asset is missing or is not a PAG file. */
  public static PAGFile Load(AssetManager manager, String fileName) {
    try (InputStream in = manager.open(fileName)) {
      return load(in, "assets://" + fileName);
    } catch (IOException e) {
      return null;
    }
  }

  /** Returns null when the file is missing or is not a PAG file. */
  public static PAGFile Load(String path) {
    try (InputStream in = new FileInputStream(path)) {
      return load(in, path);
    } catch (IOException e) {
      return null;
    }
  }

  private static PAGFile load(InputStream in, String path) throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    byte[] buffer = new byte[8192];
    int n;
    while ((n = in.read(buffer)) != -1) {
      out.write(buffer, 0, n);
    }
    byte[] data = out.toByteArray();
    if (data.length < 3 || data[0] != 'P' || data[1] != 'A' || data[2] != 'G') {
      return null;
    }
    return new PAGFile(path);
  }

  public int numTexts() {
    return texts.size();
  }

  /** The text of layer index, or null when there is no such layer. */
  public PAGText getTextData(int index) {
    if (index < 0 || index >= texts.size()) {
      return null;
    }
    PAGText copy = new PAGText();
    PAGText text = texts.get(index);
    copy.text = text.text;
    copy.fontFamily = text.fontFamily;
    copy.fontStyle = text.fontStyle;
    return copy;
  }

  public void replaceText(int index, PAGText text) {
    if (index < 0 || text == null) {
      return;
    }
    while (texts.size() <= index) {
      texts.add(new PAGText());
    }
    texts.set(index, text);
  }
}
