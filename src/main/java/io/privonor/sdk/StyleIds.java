package io.privonor.sdk;

/**
 * Compile-time style resource ids. Callers inline these values, so a change takes effect only
 * after they are recompiled. Each value must stay in step with its style resource.
 */
public final class StyleIds {
    public static final int styleIdMainActivity = 2132082776;
    public static final int styleIdEndScreenActivity = 2132082775;
    public static final int styleIdWatchListFragment = 2132082777;
    public static final int styleIdEndDialogFragment = 2132082778;
    public static final int styleIdIncentivizedFragment = 2132082779;
    public static final int styleIdVideoWebFragment = 2132082780;
    public static final int styleIdWtaFragment = 2132082991;
    public static final int styleIdOfferwallFragment = 2132082992;
    public static final int styleIdCustomMyTabs = 2132083354;
    public static final int styleIdCustomTabTitle = 2132083355;
    public static final int styleIdDialogLegacy = 2132083314;
}
