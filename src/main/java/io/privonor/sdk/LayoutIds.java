package io.privonor.sdk;

/**
 * Compile-time resource ids for layouts. Callers inline these values, so a change takes effect
 * only after they are recompiled.
 */
public final class LayoutIds {
    public static final int resourceIdMainActivity = 2131427420;
    public static final int resourceIdEndScreenActivity = 2131427419;
    public static final int resourceIdWatchList = 2131427421;
    public static final int resourceIdEndDialog = 2131427595;
    public static final int resourceIdIncentivized = 2131428197;
    public static final int resourceIdVideoWeb = 2131428247;
    public static final int resourceIdWta = 2131428267;
    public static final int resourceIdOfferwall = 2131428537;
}
