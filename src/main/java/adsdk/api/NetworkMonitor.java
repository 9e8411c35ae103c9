/*
 * Tracks device connectivity and passes connect and disconnect events on to registered listeners.
 * Instances come from a shared holder through getInstance, and each keeps the application context.
 * The broadcast receiver is registered when the first listener arrives and unregistered when the
 * last one leaves. This keeps the receiver active exactly while anyone is listening.
 */
package adsdk.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.adgem.android.internal.SingletonHolder;

import java.util.ArrayList;
import java.util.List;

public final class NetworkMonitor {

    private static final SingletonHolder<NetworkMonitor, Context> instances = new SingletonHolder<>(NetworkMonitor::new);

    private final Context context;
    private final ConnectivityManager connectivityManager;
    private final List<NetworkListener> listeners = new ArrayList<>();
    private final ConnectivityReceiver receiver = new ConnectivityReceiver();

    private NetworkMonitor(Context context) {
        this.context = context.getApplicationContext();
        this.connectivityManager = (ConnectivityManager) this.context.getSystemService(
                Context.CONNECTIVITY_SERVICE
        );
    }

    public static NetworkMonitor getInstance(Context context) {
        return instances.get(context);
    }

    public boolean isConnected() {
        NetworkInfo networkInfo = this.connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public void addListener(NetworkListener listener) {
        if (this.listeners.isEmpty()) {
            this.context.registerReceiver(
                    this.receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
            );
        }
        this.listeners.add(listener);
    }

    public void removeListener(NetworkListener listener) {
        // The receiver is unregistered only when a listener was actually removed and none remain.
        // A listener added twice must therefore be removed twice.
        if (this.listeners.remove(listener) && this.listeners.isEmpty()) {
            this.context.unregisterReceiver(this.receiver);
        }
    }

    public interface NetworkListener {
        void onDisconnected();
        void onConnected();
    }

    private final class ConnectivityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The broadcast's snapshot may be stale, so the current state for that network type is
            // queried again. A missing extra counts as disconnected.
            NetworkInfo networkInfo = intent.getParcelableExtra("networkInfo");
            if (networkInfo != null) {
                networkInfo = NetworkMonitor.this.connectivityManager.getNetworkInfo(networkInfo.getType());
            }

            boolean isConnected = networkInfo != null && networkInfo.isConnected();

            // Each listener gets exactly one callback per broadcast, chosen by the state that was
            // queried again.
            for (NetworkListener listener : NetworkMonitor.this.listeners) {
                if (isConnected) {
                    listener.onConnected();
                } else {
                    listener.onDisconnected();
                }
            }
        }
    }
}
