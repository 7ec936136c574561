// Stand-in for the Unity Mediation SDK's ImpressionData: plain, for this app's build and tests.
package com.unity3d.mediation;

public class ImpressionData {
  public static class Builder {
    public String currency;
    public double revenue;
    public long revenueMicros;
    public String adSourceName;
    public String adSourceId;
    public String lineItemName;
    public String lineItemPriority;
    public String adSourceInstance;
    public String adUnitId;
    public String appVersion;
    public String country;
    public String adUnitFormat;
    public String adUnitName;
    public String instanceId;
    public String revenueAccuracy;
  }
}
