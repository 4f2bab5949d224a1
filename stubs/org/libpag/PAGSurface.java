// Stand-in for org.libpag.PAGSurface of libpag (com.tencent.tav:libpag), whose GPU renderer is native.
// A surface names the GL texture a player draws into, and its size.
package org.libpag;

public class PAGSurface {
  private final int textureID;
  private final int width;
  private final int height;

  private PAGSurface(int textureID, int width, int height) {
    this.textureID = textureID;
    this.width = width;
    this.height = height;
  }

  public static PAGSurface FromTexture(int textureID, int width, int height) {
    return new PAGSurface(textureID, width, height);
  }

  public int width() {
    return width;
  }

  public int height() {
    return height;
  }
}
