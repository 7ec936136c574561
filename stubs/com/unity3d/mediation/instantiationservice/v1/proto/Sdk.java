// Stand-in for the Unity Mediation SDK's Sdk messages: plain, for this app's build and tests.
package com.unity3d.mediation.instantiationservice.v1.proto;

import com.unity3d.mediation.tracking.v2.proto.AdFormat;

/**
 * These messages are plain classes built through public constructors, and each getter returns
 * exactly what was passed, null included; protobuf-generated messages are built through builders
 * and return default values, never null, for fields that were not set.
 */
public final class Sdk {
  private Sdk() {}

  public static final class InitializationResponse {
    public static final class AdapterClass {
      private final Enums.AdNetworkName adnetworkName;
      private final Enums.UsageType usageType;

      public AdapterClass(Enums.AdNetworkName adnetworkName, Enums.UsageType usageType) {
        this.adnetworkName = adnetworkName;
        this.usageType = usageType;
      }

      public Enums.AdNetworkName getAdnetworkName() {
        return adnetworkName;
      }

      public Enums.UsageType getUsageType() {
        return usageType;
      }
    }
  }

  public static final class AdUnit {
    private final String adUnitName;
    private final AdFormat adUnitFormat;

    public AdUnit(String adUnitName, AdFormat adUnitFormat) {
      this.adUnitName = adUnitName;
      this.adUnitFormat = adUnitFormat;
    }

    public String getAdUnitName() {
      return adUnitName;
    }

    public AdFormat getAdUnitFormat() {
      return adUnitFormat;
    }
  }

  public static final class ConfigurationResponse {
    private final String instanceId;
    private final String isoCountryCode;
    private final AdUnit adUnit;
    private final boolean enableImpressionReporting;

    public ConfigurationResponse(String instanceId, String isoCountryCode, AdUnit adUnit, boolean enableImpressionReporting) {
      this.instanceId = instanceId;
      this.isoCountryCode = isoCountryCode;
      this.adUnit = adUnit;
      this.enableImpressionReporting = enableImpressionReporting;
    }

    public String getInstanceId() {
      return instanceId;
    }

    public String getIsoCountryCode() {
      return isoCountryCode;
    }

    public AdUnit getAdUnit() {
      return adUnit;
    }

    public boolean getEnableImpressionReporting() {
      return enableImpressionReporting;
    }
  }
}
