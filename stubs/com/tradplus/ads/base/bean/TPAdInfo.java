// Stand-in for TradPlus's TPAdInfo: plain, for this app's build and tests.
package com.tradplus.ads.base.bean;

public class TPAdInfo {
}
