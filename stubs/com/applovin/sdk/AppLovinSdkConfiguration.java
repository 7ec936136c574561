// Stand-in for AppLovin's AppLovinSdkConfiguration: plain, for this app's build and tests.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
