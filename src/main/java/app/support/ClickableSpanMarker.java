package app.support;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.telephony.TelephonyManager;

/** Connection type and carrier of the device, as crash events report them. */
public final class ClickableSpanMarker {
    private ClickableSpanMarker() {
    }

    /** "wifi", "cellular", "ethernet", "other" or "none"; "" for a null context. */
    public static String connectionType(Context context) {
        // A null context returns "" rather than a connection type.
        if (context == null) {
            return "";
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing manager and no active network both end as "none".
        Network network = manager != null ? manager.getActiveNetwork() : null;
        NetworkCapabilities capabilities = network != null ? manager.getNetworkCapabilities(network) : null;
        if (capabilities == null) {
            return "none";
        }
        // Order matters: a network with several transports reports the first match, wifi before
        // cellular.
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return "wifi";
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return "cellular";
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            return "ethernet";
        }
        // Any transport not checked above, such as Bluetooth.
        return "other";
    }

    /** The network operator's name; "" for a null context or without telephony. */
    public static String carrierName(Context context) {
        if (context == null) {
            return "";
        }
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The name may be empty, for example without a SIM; that is returned as is.
        String name = manager != null ? manager.getNetworkOperatorName() : null;
        return name != null ? name : "";
    }
}
