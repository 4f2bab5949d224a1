// Stand-in for org.opencv.android.Utils of the OpenCV Android SDK, whose converters are native
// (libopencv_java on Android). org.openpnp:opencv serves org.opencv.core on the JVM; this class
// copies pixels between an Android Bitmap and a Mat through Mat.put/get.
package org.opencv.android;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.opencv.core.CvType;
import org.opencv.core.Mat;

public class Utils {

  /** Fills mat with the bitmap's pixels as CV_8UC4 RGBA. */
  public static void bitmapToMat(Bitmap bmp, Mat mat) {
    if (bmp == null) {
      throw new IllegalArgumentException("bmp == null");
    }
    if (mat == null) {
      throw new IllegalArgumentException("mat == null");
    }
    int w = bmp.getWidth();
    int h = bmp.getHeight();
    int[] pixels = new int[w * h];
    bmp.getPixels(pixels, 0, w, 0, 0, w, h);
    byte[] data = new byte[w * h * 4];
    for (int i = 0; i < pixels.length; i++) {
      int c = pixels[i];
      data[i * 4] = (byte) Color.red(c);
      data[i * 4 + 1] = (byte) Color.green(c);
      data[i * 4 + 2] = (byte) Color.blue(c);
      data[i * 4 + 3] = (byte) Color.alpha(c);
    }
    mat.create(h, w, CvType.CV_8UC4);
    mat.put(0, 0, data);
  }

  /** Writes a CV_8UC1, CV_8UC3 (RGB) or CV_8UC4 (RGBA) mat of the bitmap's size into the bitmap. */
  public static void matToBitmap(Mat mat, Bitmap bmp) {
    if (mat == null) {
      throw new IllegalArgumentException("mat == null");
    }
    if (bmp == null) {
      throw new IllegalArgumentException("bmp == null");
    }
    int w = mat.cols();
    int h = mat.rows();
    if (w != bmp.getWidth() || h != bmp.getHeight()) {
      throw new IllegalArgumentException("mat and bitmap differ in size");
    }
    int type = mat.type();
    int channels = CvType.channels(type);
    if (CvType.depth(type) != CvType.CV_8U || (channels != 1 && channels != 3 && channels != 4)) {
      throw new IllegalArgumentException("mat type must be CV_8UC1, CV_8UC3 or CV_8UC4");
    }
    byte[] data = new byte[w * h * channels];
    mat.get(0, 0, data);
    int[] pixels = new int[w * h];
    for (int i = 0; i < pixels.length; i++) {
      int o = i * channels;
      if (channels == 1) {
        int v = data[o] & 0xff;
        pixels[i] = Color.argb(255, v, v, v);
      } else {
        int a = channels == 4 ? data[o + 3] & 0xff : 255;
        pixels[i] = Color.argb(a, data[o] & 0xff, data[o + 1] & 0xff, data[o + 2] & 0xff);
      }
    }
    bmp.setPixels(pixels, 0, w, 0, 0, w, h);
  }
}
