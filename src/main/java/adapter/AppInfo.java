package adapter;

import java.util.HashMap;
import java.util.Map;

/** The generated signals by ad unit id, and the last error. */
public class AppInfo {
    private final Map<String, String> signals = new HashMap<>();
    private String error;

    public synchronized void putSignal(String adUnitId, String query) {
        // A later signal for the same ad unit replaces the earlier one.
        signals.put(adUnitId, query);
    }

    public synchronized Map<String, String> getSignals() {
        // A copy, so it can be read while others still put signals.
        return new HashMap<>(signals);
    }

    public synchronized void setError(String error) {
        // Only the last error is kept.
        this.error = error;
    }

    public synchronized String getError() {
        return error;
    }
}
