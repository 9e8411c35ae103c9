package io.privonor.sdk;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.format.DateUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Provides useful static utility methods.
 */
final class NetworkUtils {

    /**
     * Used with the older ConnectivityManager API. Returns "not_connected" when there is no active
     * network or the type is not listed.
     */
    static String getNetworkTypeLegacy(Context context, ConnectivityManager connectivityManager) {
        String networkType = "not_connected";
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (activeNetwork != null) {
            switch (activeNetwork.getType()) {
                case ConnectivityManager.TYPE_MOBILE:
                case ConnectivityManager.TYPE_MOBILE_DUN:
                case ConnectivityManager.TYPE_MOBILE_HIPRI:
                    networkType = getMobileNetworkGeneration(context);
                    break;

                case ConnectivityManager.TYPE_WIMAX:
                    networkType = "wimax";
                    break;

                case ConnectivityManager.TYPE_WIFI:
                    networkType = "wifi";
                    break;

                case ConnectivityManager.TYPE_BLUETOOTH:
                    networkType = "bluetooth";
                    break;

                case ConnectivityManager.TYPE_ETHERNET:
                    networkType = "ethernet";
                    break;

                case ConnectivityManager.TYPE_VPN:
                    networkType = "vpn";
                    break;

                default:
                    networkType = "not_connected";
            }
        }

        return networkType;
    }

    /**
     * Returns "unknown" when there is no active network or no capabilities. The first transport
     * that matches wins, so cellular is chosen over VPN on a network that reports both.
     */
    static String getNetworkType2(Context context, ConnectivityManager connectivityManager) {
        String networkType = "unknown";
        Network network = connectivityManager.getActiveNetwork();
        if (network == null) {
            return networkType;
        }

        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
        if (capabilities == null) {
            return networkType;
        }

        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            networkType = getMobileNetworkGeneration(context);

        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            networkType = "wifi";

        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            networkType = "ethernet";

        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
            networkType = "bluetooth";

        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
            networkType = "vpn";
        }

        return networkType;
    }

    /**
     * Provides simplified mobile network generation name.
     *
     * @param context needs to provide the name from the service
     * @return network type string
     */
    @SuppressLint({"MissingPermission", "SwitchIntDef"})
    private static String getMobileNetworkGeneration(Context context) {
        TelephonyManager manager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        String networkType = "other";
        // Reads the radio technology in use. Values not listed below become "other".
        int networkTypeResult = manager.getNetworkType();
        switch (networkTypeResult) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_GSM:
                networkType = "2g";
                break;

            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
                networkType = "3g";
                break;

            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_IWLAN:
            // Raw value for LTE carrier aggregation, counted as 4g.
            case 19:
                networkType = "4g";
                break;

            // Raw value for NR, counted as 5g.
            case 20:
                networkType = "5g";
                break;
            default:
                networkType = "other";
        }
        return networkType;
    }

    /**
     * Returns the package name of the app in the foreground, or null if it cannot be determined.
     * @param context needs for get a service
     * @return the package
     */
    static String getActivePackage(final Context context) {
        String app = null;
        final int sdkInt = Build.VERSION.SDK_INT;

        try {
            // Three paths by API level: the process list up to 21, a 15-minute usage query on 22,
            // and a usage-plus-events check from 23.
            if (sdkInt <= Build.VERSION_CODES.LOLLIPOP) {  // API 21 and below
                final ActivityManager am = (ActivityManager) context
                        .getSystemService(Context.ACTIVITY_SERVICE);
                if (am != null) {

                    final List<ActivityManager.RunningAppProcessInfo>
                            tasks = am.getRunningAppProcesses();

                    if (tasks != null) {
                        // first foreground process that is not only kept alive by a service or component
                        for (ActivityManager.RunningAppProcessInfo task : tasks) {
                            // The first process that is foreground and not kept alive by a service
                            // or component is taken.
                            if (task.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                                    && task.importanceReasonCode
                                    != ActivityManager.RunningAppProcessInfo.REASON_SERVICE_IN_USE
                                    && task.importanceReasonComponent == null) {
                                // Only the first package of the process is reported.
                                app = task.pkgList[0];
                                break;
                            }
                        }
                    }
                }

            } else if (sdkInt == Build.VERSION_CODES.LOLLIPOP_MR1) {  //API22
                final UsageStatsManager usm = (UsageStatsManager) context
                        .getSystemService("usagestats");
                if (usm != null) {
                    final long now = System.currentTimeMillis();
                    final List<UsageStats> stats = usm.queryUsageStats(
                            UsageStatsManager.INTERVAL_BEST,
                            now - 15 * DateUtils.MINUTE_IN_MILLIS,
                            now);
                    if (stats != null && !stats.isEmpty()) {
                        // The comparator decides which entry is treated as the active one.
                        Collections.sort(stats, new UsageStatsComparator());
                        app = stats.get(0).getPackageName();
                    }
                }

            } else {    // API 23+
                app = getActivePackageUsageStats(context);
            }
        } catch (Exception e) {
            Logger.error("Pokemon", e);
            ErrorReporter.forCategory("usage-collection")
                    .withMessage("Exception in getActivePackage")
                    .withThrowable(e)
                    .report();
        }

        return app;
    }

    /**
     * Determines the foreground package from usage stats of the last 4 hours,
     * checked against usage events.
     * @param context circumstance of an application
     * @return the package, or null if it cannot be determined
     */
    @TargetApi(22)
    private static String getActivePackageUsageStats(final Context context) {
        UsageStatsManager usm = (UsageStatsManager) context
                .getSystemService("usagestats");
        if (usm == null) {
            return null;
        }
        String app = null;

        final long now = System.currentTimeMillis();
        // Four hours equals the 16 windows of 15 minutes checked below.
        final long from = now - 4 * DateUtils.HOUR_IN_MILLIS;
        final List<UsageStats> stats = usm.queryUsageStats(
                UsageStatsManager.INTERVAL_BEST,
                from,
                now);

        if (stats != null && !stats.isEmpty()) {
            Collections.sort(stats, new Comparator() {
                @Override
                public int compare(Object lhs, Object rhs) {
                    final UsageStats lcast = ((UsageStats) lhs);
                    final UsageStats rcast = ((UsageStats) rhs);
                    // Arguments are reversed for a descending sort, so index 0 is the most
                    // recently used package.
                    return SdkUtils
                            .compareLongs(rcast.getLastTimeUsed(), lcast.getLastTimeUsed());
                }
            });

            app = stats.get(0).getPackageName();

            // Check the most recently used app against foreground events,
            // going back in 15-minute windows
            for (int i = 1; i <= 16; i++) {
                UsageEvents events = usm.queryEvents(
                        now - i * 15 * DateUtils.MINUTE_IN_MILLIS,
                        now - (i - 1) * 15 * DateUtils.MINUTE_IN_MILLIS);

                UsageEvents.Event lastEvent = null;
                UsageEvents.Event lastEventForApp = null;
                while (events.hasNextEvent()) {
                    UsageEvents.Event event = new UsageEvents.Event();
                    events.getNextEvent(event);

                    if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                        lastEvent = event;
                    }

                    if (event.getPackageName().equals(app)) {
                        lastEventForApp = event;
                    }
                }

                if (lastEvent == null) {
                    continue;
                }

                // The newest foreground event belongs to the most recently used package, which
                // confirms it.
                if (lastEvent.getPackageName().equals(app)) {
                    return app;
                }

                // A foreground event for another package that is newer than the last use of that
                // package wins.
                if (lastEvent.getTimeStamp() > stats.get(0).getLastTimeUsed()) {
                    return lastEvent.getPackageName();
                }

                // The package's own last event in this window was not a move to the foreground, so
                // the other package is reported.
                if (lastEventForApp != null
                        && lastEventForApp.getEventType() != UsageEvents.Event.MOVE_TO_FOREGROUND) {
                    return lastEvent.getPackageName();
                }
                // The first window that has a foreground event always decides the result.
                return app;
            }
            // Reached only when no window in the four hours has any foreground event.
            return null;
        }

        return app;
    }

}
