// Stand-in for the Unity Mediation SDK's Waterfall: plain, for this app's build and tests.
package com.unity3d.mediation.waterfallservice;

import com.unity3d.mediation.WaterfallRequest;

import java.util.List;

public class Waterfall {
  public final String auctionResponseId;
  public final List<WaterfallLineItem> lineItems;
  /** Told when no line item loaded. */
  public final WaterfallRequest request;

  public Waterfall(String auctionResponseId, List<WaterfallLineItem> lineItems, WaterfallRequest request) {
    this.auctionResponseId = auctionResponseId;
    this.lineItems = lineItems;
    this.request = request;
  }
}
