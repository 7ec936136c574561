// Stand-in for the Unity Mediation SDK's WaterfallAdFactory: plain, for this app's build and tests.
package com.unity3d.mediation.waterfallservice;

public interface WaterfallAdFactory<A> {
  /** The ad for the line item's network, or null when there is no adapter for it. */
  A createAd(WaterfallLineItem item);
}
