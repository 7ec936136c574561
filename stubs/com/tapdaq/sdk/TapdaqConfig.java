// Stand-in for Tapdaq's TapdaqConfig: plain, for this app's build and tests.
package com.tapdaq.sdk;

public class TapdaqConfig {
}
