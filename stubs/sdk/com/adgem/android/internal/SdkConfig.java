// Stand-in for AdGem's internal com.adgem.android.internal.SdkConfig (the AdGem SDK is not served):
// the SDK's app id and debug flag, one per process; the AdGem stand-in sets them when it initialises.
package com.adgem.android.internal;

import android.content.Context;

public final class SdkConfig {
    private static final SdkConfig instance = new SdkConfig();

    public volatile int appId;
    public volatile boolean debug;

    private SdkConfig() {
    }

    public static SdkConfig get(Context context) {
        return instance;
    }
}
