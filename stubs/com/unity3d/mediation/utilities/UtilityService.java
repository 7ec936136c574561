// Stand-in for the Unity Mediation SDK's UtilityService: plain, for this app's build and tests.
package com.unity3d.mediation.utilities;

public class UtilityService {
}
