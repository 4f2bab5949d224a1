// Stand-in for com.bumptech.glide.integration.webp.WebpImage of the Glide WebP integration
// (com.github.zjupure:webpdecoder), whose decoder is native (libwebp) and not served here. This one
// reads the WebP container (RIFF: VP8X, ANIM, ANMF, ALPH, VP8, VP8L chunks) in Java; each frame's
// bitstream is decoded by Android's BitmapFactory when the frame is rendered.
package com.bumptech.glide.integration.webp;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

public class WebpImage {
  private final int width;
  private final int height;
  private final List<WebpFrame> frames;

  private WebpImage(int width, int height, List<WebpFrame> frames) {
    this.width = width;
    this.height = height;
    this.frames = frames;
  }

  /** Reads an animated or still WebP image; throws IllegalArgumentException when it is not one. */
  public static WebpImage create(byte[] source) {
    if (source == null) {
      throw new IllegalArgumentException("source == null");
    }
    ByteBuffer buf = ByteBuffer.wrap(source).order(ByteOrder.LITTLE_ENDIAN);
    if (source.length < 12 || !fourCC(source, 0).equals("RIFF") || !fourCC(source, 8).equals("WEBP")) {
      throw new IllegalArgumentException("Failed to decode WebP image: not a WebP file");
    }
    int end = (int) Math.min(source.length, 8L + (buf.getInt(4) & 0xffffffffL));
    int canvasWidth = 0;
    int canvasHeight = 0;
    List<WebpFrame> frames = new ArrayList<>();
    byte[] alph = null;
    int pos = 12;
    while (pos + 8 <= end) {
      String id = fourCC(source, pos);
      int size = buf.getInt(pos + 4);
      int data = pos + 8;
      if (size < 0 || data + size > end) {
        break;
      }
      switch (id) {
        case "VP8X":
          canvasWidth = u24(source, data + 4) + 1;
          canvasHeight = u24(source, data + 7) + 1;
          break;
        case "ANMF":
          frames.add(readFrame(source, buf, data, size));
          break;
        case "ALPH":
          alph = chunk(source, pos, size);
          break;
        case "VP8 ":
        case "VP8L":
          // A still image: the canvas is the whole frame.
          byte[] image = chunk(source, pos, size);
          int[] dims = id.equals("VP8L") ? vp8lSize(source, data) : vp8Size(source, data);
          int w = canvasWidth > 0 ? canvasWidth : dims[0];
          int h = canvasHeight > 0 ? canvasHeight : dims[1];
          frames.add(new WebpFrame(0, 0, w, h, 0, container(w, h, alph, image)));
          break;
        // ANIM falls here and is skipped, so this stub keeps no loop count or background color,
        // unlike the library's WebpImage, which reads both from that chunk.
        default:
          break;
      }
      pos = data + size + (size & 1);
    }
    if (frames.isEmpty()) {
      throw new IllegalArgumentException("Failed to decode WebP image: no image data");
    }
    if (canvasWidth == 0) {
      canvasWidth = frames.get(0).getWidth();
      canvasHeight = frames.get(0).getHeight();
    }
    return new WebpImage(canvasWidth, canvasHeight, frames);
  }

  /**
   * The byte after the duration holds the blending and disposal bits; this stub skips it because
   * the frame chunks start at data + 16, so no frame here carries blend or dispose settings,
   * unlike the library's WebpFrame.
   */
  private static WebpFrame readFrame(byte[] source, ByteBuffer buf, int data, int size) {
    int x = u24(source, data) * 2;
    int y = u24(source, data + 3) * 2;
    int w = u24(source, data + 6) + 1;
    int h = u24(source, data + 9) + 1;
    int duration = u24(source, data + 12);
    byte[] alph = null;
    byte[] image = null;
    int pos = data + 16;
    int end = data + size;
    while (pos + 8 <= end) {
      String id = fourCC(source, pos);
      int len = buf.getInt(pos + 4);
      if (len < 0 || pos + 8 + len > end) {
        break;
      }
      if (id.equals("ALPH")) {
        alph = chunk(source, pos, len);
      } else if (id.equals("VP8 ") || id.equals("VP8L")) {
        image = chunk(source, pos, len);
      }
      pos += 8 + len + (len & 1);
    }
    return new WebpFrame(x, y, w, h, duration, image == null ? null : container(w, h, alph, image));
  }

  /** A standalone WebP file holding one image chunk (and its alpha chunk, if any). */
  private static byte[] container(int w, int h, byte[] alph, byte[] image) {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    ByteBuffer header = ByteBuffer.allocate(alph == null ? 12 : 30).order(ByteOrder.LITTLE_ENDIAN);
    int payload = 4 + image.length + (alph == null ? 0 : 18 + alph.length);
    header.put("RIFF".getBytes()).putInt(payload).put("WEBP".getBytes());
    if (alph != null) {
      header.put("VP8X".getBytes()).putInt(10).put((byte) 0x10).put(new byte[3]);
      putU24(header, w - 1);
      putU24(header, h - 1);
    }
    out.write(header.array(), 0, header.position());
    if (alph != null) {
      out.write(alph, 0, alph.length);
    }
    out.write(image, 0, image.length);
    return out.toByteArray();
  }

  private static byte[] chunk(byte[] source, int pos, int size) {
    byte[] c = new byte[8 + size + (size & 1)];
    System.arraycopy(source, pos, c, 0, Math.min(c.length, source.length - pos));
    return c;
  }

  private static int[] vp8Size(byte[] s, int data) {
    // Frame tag (3 bytes), start code (3 bytes), then 14-bit width and height.
    return new int[] {((s[data + 6] & 0xff) | (s[data + 7] & 0xff) << 8) & 0x3fff,
        ((s[data + 8] & 0xff) | (s[data + 9] & 0xff) << 8) & 0x3fff};
  }

  private static int[] vp8lSize(byte[] s, int data) {
    // Signature byte 0x2f, then 14-bit width-1 and height-1.
    int bits = (s[data + 1] & 0xff) | (s[data + 2] & 0xff) << 8 | (s[data + 3] & 0xff) << 16
        | (s[data + 4] & 0xff) << 24;
    return new int[] {(bits & 0x3fff) + 1, ((bits >>> 14) & 0x3fff) + 1};
  }

  private static String fourCC(byte[] s, int pos) {
    return new String(s, pos, 4, java.nio.charset.StandardCharsets.US_ASCII);
  }

  private static int u24(byte[] s, int pos) {
    return (s[pos] & 0xff) | (s[pos + 1] & 0xff) << 8 | (s[pos + 2] & 0xff) << 16;
  }

  private static void putU24(ByteBuffer b, int v) {
    b.put((byte) v).put((byte) (v >> 8)).put((byte) (v >> 16));
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }

  public int getFrameCount() {
    return frames.size();
  }

  /** Total duration in milliseconds. */
  public int getDuration() {
    int total = 0;
    for (WebpFrame frame : frames) {
      total += frame.getDurationMs();
    }
    return total;
  }

  /** Each frame's duration in milliseconds. */
  public int[] getFrameDurations() {
    int[] durations = new int[frames.size()];
    for (int i = 0; i < durations.length; i++) {
      durations[i] = frames.get(i).getDurationMs();
    }
    return durations;
  }

  public WebpFrame getFrame(int index) {
    return frames.get(index);
  }
}
