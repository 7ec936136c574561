// Stand-in for TradPlus's TPAdError: plain, for this app's build and tests.
package com.tradplus.ads.base.bean;

public class TPAdError {
}
