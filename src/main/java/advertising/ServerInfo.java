package advertising;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.util.UUID;

/**
 * The advertising id and tracking choice of the device, read from Play services on first use (off
 * the main thread), and the ad SDK's own user id, kept in its preferences.
 */
public final class ServerInfo {
    private final Context context;
    private AdvertisingIdClient.Info info;
    private boolean loaded;

    public ServerInfo(Context context) {
        // The application context, so holding it keeps no activity alive.
        this.context = context.getApplicationContext();
    }

    /**
     * Synchronized, so callers arriving together wait for one read.
     */
    private synchronized AdvertisingIdClient.Info info() {
        if (!loaded) {
            // Set before the read, so a failed read is never retried: the id stays null for the
            // life of this object.
            loaded = true;
            try {
                // Blocks on Play services; on the main thread it throws, and the catch turns that
                // into a null id.
                info = AdvertisingIdClient.getAdvertisingIdInfo(context);
            } catch (Exception e) {
                Log.w("OfferSdk", "No advertising id: " + e);
            }
        }
        return info;
    }

    public boolean isTrackingEnabled() {
        AdvertisingIdClient.Info current = info();
        // No info means no Play services or a failed read, and counts as tracking disabled.
        return current != null && !current.isLimitAdTrackingEnabled();
    }

    public String getAdvertisingId() {
        AdvertisingIdClient.Info current = info();
        return current != null ? current.getId() : null;
    }

    /**
     * Synchronized, so two first calls on one instance cannot make two ids.
     */
    public synchronized String getUserId() {
        SharedPreferences prefs = context.getSharedPreferences("adgem_uid", Context.MODE_PRIVATE);
        String id = prefs.getString("uid", null);
        // The first call makes a random id and stores it, so the same id returns on later
        // launches.
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("uid", id).apply();
        }
        return id;
    }
}
