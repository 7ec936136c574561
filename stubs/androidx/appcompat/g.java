// Stand-in for the Unity Mediation SDK's string helper that the shrinker moved into this package: plain, for this app's build and tests.
package androidx.appcompat;

public final class g {
  private g() {}

  public static StringBuilder i(String first, String second) {
    return new StringBuilder(first).append(second);
  }
}
