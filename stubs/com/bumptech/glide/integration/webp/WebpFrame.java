// Stand-in for com.bumptech.glide.integration.webp.WebpFrame of the Glide WebP integration
// (com.github.zjupure:webpdecoder), whose decoder is native. One frame of a WebpImage: its place on
// the canvas, its duration, and its bitstream, decoded by Android's BitmapFactory when rendered.
package com.bumptech.glide.integration.webp;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Rect;

public class WebpFrame {
  private final int xOffset;
  private final int yOffset;
  private final int width;
  private final int height;
  private final int durationMs;
  private final byte[] webp;

  WebpFrame(int xOffset, int yOffset, int width, int height, int durationMs, byte[] webp) {
    this.xOffset = xOffset;
    this.yOffset = yOffset;
    this.width = width;
    this.height = height;
    this.durationMs = durationMs;
    this.webp = webp;
  }

  /** Draws this frame's pixels, scaled to width x height, at the bitmap's top left corner. */
  public void renderFrame(int width, int height, Bitmap bitmap) {
    if (webp == null) {
      return;
    }
    Bitmap decoded = BitmapFactory.decodeByteArray(webp, 0, webp.length);
    if (decoded == null) {
      throw new IllegalStateException("Failed to decode WebP frame");
    }
    Canvas canvas = new Canvas(bitmap);
    Rect dst = new Rect(0, 0, width, height);
    canvas.save();
    canvas.clipRect(dst);
    canvas.drawColor(0, PorterDuff.Mode.CLEAR);
    canvas.restore();
    canvas.drawBitmap(decoded, null, dst, null);
    decoded.recycle();
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }

  public int getDurationMs() {
    return durationMs;
  }
}
