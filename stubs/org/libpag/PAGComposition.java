// Stand-in for org.libpag.PAGComposition of libpag (com.tencent.tav:libpag), whose renderer and file
// decoder are native. A composition knows its size and its duration in microseconds.
package org.libpag;

public class PAGComposition {
  protected int width;
  protected int height;
  protected long duration;

  public int width() {
    return width;
  }

  public int height() {
    return height;
  }

  /** Duration in microseconds. */
  public long duration() {
    return duration;
  }
}
