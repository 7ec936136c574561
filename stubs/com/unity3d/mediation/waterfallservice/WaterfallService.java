// Stand-in for the Unity Mediation SDK's WaterfallService: plain, for this app's build and tests.
package com.unity3d.mediation.waterfallservice;

public interface WaterfallService {
}
