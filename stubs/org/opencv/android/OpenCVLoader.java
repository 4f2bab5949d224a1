// Stand-in for org.opencv.android.OpenCVLoader of the OpenCV Android SDK: loads the OpenCV native
// library through StaticHelper.
package org.opencv.android;

public class OpenCVLoader {
  public static boolean initDebug() {
    return StaticHelper.initOpenCV(false);
  }
}
