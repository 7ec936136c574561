// Stand-in for IronSource's IronSourceError: plain, for this app's build and tests.
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
}
