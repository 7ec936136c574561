// Stand-in for Tapdaq's TLog: plain, for this app's build and tests.
package com.tapdaq.sdk.helpers;

public class TLog {
    public static void setLoggingLevel(TLogLevel level) {
    }
}
