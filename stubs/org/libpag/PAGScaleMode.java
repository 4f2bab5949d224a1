// Stand-in for org.libpag.PAGScaleMode of libpag (com.tencent.tav:libpag), whose renderer is native.
// How a composition is fitted into its view.
package org.libpag;

public class PAGScaleMode {
  public static final int None = 0;
  public static final int Stretch = 1;
  public static final int LetterBox = 2;
  public static final int Zoom = 3;
}
