// Stand-in for Google Mobile Ads' InitializationStatus: plain, for this app's build and tests.
package com.google.android.gms.ads.initialization;

import java.util.HashMap;
import java.util.Map;

public class InitializationStatus {
    /** No adapters in this stand-in: the map is empty. */
    public Map<String, AdapterStatus> getAdapterStatusMap() {
        return new HashMap<>();
    }
}
