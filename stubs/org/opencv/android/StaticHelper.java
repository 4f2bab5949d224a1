// Stand-in for org.opencv.android.StaticHelper of the OpenCV Android SDK, which loads the native
// OpenCV library bundled with the app. Here the library is the one that org.openpnp:opencv ships
// for this machine, loaded through nu.pattern.OpenCV.
package org.opencv.android;

import android.util.Log;

public class StaticHelper {
  private static final String TAG = "OpenCV/StaticHelper";

  /** Returns whether the OpenCV native library could be loaded; CUDA is not available here. */
  public static boolean initOpenCV(boolean InitCuda) {
    try {
      nu.pattern.OpenCV.loadLocally();
      return !InitCuda;
    } catch (Throwable e) {
      Log.e(TAG, "OpenCV error: cannot load the native library", e);
      return false;
    }
  }
}
