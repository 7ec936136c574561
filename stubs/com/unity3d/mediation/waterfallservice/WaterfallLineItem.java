// Stand-in for the Unity Mediation SDK's WaterfallLineItem: plain, for this app's build and tests.
package com.unity3d.mediation.waterfallservice;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;

public class WaterfallLineItem {
  public enum Priority { NORMAL }

  public enum RevenueAccuracy { ESTIMATED }

  public final AdNetwork adNetwork;
  public final Enums.UsageType usageType;
  public final String adSourceId;
  public final String lineItemName;
  public final String currency = "USD";
  /** The bid in micros, 0 when none was set. Not final: a constant would be inlined into its readers. */
  public long revenueMicros;
  public final Priority lineItemPriority = Priority.NORMAL;
  public final RevenueAccuracy revenueAccuracy = RevenueAccuracy.ESTIMATED;

  public WaterfallLineItem(AdNetwork adNetwork, Enums.UsageType usageType, String adSourceId, String lineItemName) {
    this.adNetwork = adNetwork;
    this.usageType = usageType;
    this.adSourceId = adSourceId;
    this.lineItemName = lineItemName;
  }
}
