package io.privonor.sdk;

import android.app.usage.UsageStats;

import java.util.Comparator;

/** Orders usage stats by last use, the most recent first. */
final class UsageStatsComparator implements Comparator<UsageStats> {
    @Override
    public int compare(UsageStats lhs, UsageStats rhs) {
        // Arguments are swapped, rhs against lhs, which gives descending order so the newest sorts
        // first.
        return SdkUtils.compareLongs(rhs.getLastTimeUsed(), lhs.getLastTimeUsed());
    }
}
