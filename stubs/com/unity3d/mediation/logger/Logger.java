// Stand-in for the Unity Mediation SDK's Logger: plain, for this app's build and tests.
package com.unity3d.mediation.logger;

import android.util.Log;

public final class Logger {
  private static final String TAG = "UnityMediation";

  private Logger() {}

  public static void info(String message) {
    Log.i(TAG, message);
  }

  public static void warning(String message) {
    Log.w(TAG, message);
  }
}
