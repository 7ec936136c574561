// Stand-in for the Unity Mediation SDK's ContextProvider: plain, for this app's build and tests.
package com.unity3d.mediation;

import android.content.Context;

public class ContextProvider {
  public volatile Context context;
}
