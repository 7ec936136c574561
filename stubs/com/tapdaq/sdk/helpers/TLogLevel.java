// Stand-in for Tapdaq's TLogLevel: plain, for this app's build and tests.
package com.tapdaq.sdk.helpers;

public enum TLogLevel {
    DEBUG
}
