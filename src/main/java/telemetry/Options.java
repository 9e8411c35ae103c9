package telemetry;

import android.content.Context;

/**
 * Where events are submitted to and the app they describe.
 */
public class Options {
    final Context context;
    final String endpoint;

    public Options(Context context, String endpoint) {
        // The application context outlives activities; the given context is kept only when it has
        // none.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.endpoint = endpoint;
    }
}
