// Stand-in for Tapdaq's TMAdError: plain, for this app's build and tests.
package com.tapdaq.sdk.common;

public class TMAdError {
}
