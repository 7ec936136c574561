// Stand-in for AppLovin MAX's MaxError: plain, for this app's build and tests.
package com.applovin.mediation;

public class MaxError {
}
