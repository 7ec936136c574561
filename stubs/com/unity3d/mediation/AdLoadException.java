// Stand-in for the Unity Mediation SDK's AdLoadException: plain, for this app's build and tests.
package com.unity3d.mediation;

import com.unity3d.mediation.errors.LoadError;

public class AdLoadException extends Exception {
  public final LoadError loadError;

  public AdLoadException(LoadError loadError, String message) {
    super(message);
    this.loadError = loadError;
  }
}
