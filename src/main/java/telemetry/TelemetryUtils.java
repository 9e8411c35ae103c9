package telemetry;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** JSON helpers and the submission of events to the options' endpoint. */
final class TelemetryUtils {
    private static final String TAG = "Telemetry";
    /**
     * The trailing dot matters: "kotlin." does not match "kotlinx.coroutines", so both entries are
     * listed.
     */
    private static final String[] FRAMEWORK_PREFIXES = {
            "java.", "javax.", "sun.", "android.", "androidx.", "com.android.", "dalvik.", "kotlin.", "kotlinx."
    };
    /**
     * One thread, so submissions go out one at a time in the order submit queued them.
     */
    private static final ExecutorService sender = Executors.newSingleThreadExecutor();

    private TelemetryUtils() {
    }

    static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    static boolean isEmptyMap(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    static JSONObject mapToJson(Map<String, String> map) throws JSONException {
        JSONObject json = new JSONObject();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            json.put(entry.getKey(), entry.getValue());
        }
        return json;
    }

    static JSONArray toJsonArray(Collection<? extends JsonSerializable> items) throws JSONException {
        JSONArray array = new JSONArray();
        for (JsonSerializable item : items) {
            array.put(item.toJson());
        }
        return array;
    }

    static boolean isFrameworkClass(String className) {
        // A null name counts as app code.
        if (className == null) {
            return false;
        }
        for (String prefix : FRAMEWORK_PREFIXES) {
            if (className.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    /** Posts the event as JSON on a background thread; without an endpoint nothing is sent. */
    static void submit(final ActionContext event) {
        // Checked before queuing, so events without an endpoint never reach the sender thread.
        if (isEmpty(event.options.endpoint)) {
            return;
        }
        sender.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The event is serialized on the sender thread when its turn comes, not at
                    // submit time.
                    Response response = post(event.options.endpoint, event.toJson().toString());
                    // A refusal is only logged; the event is not retried.
                    if (!response.isSuccessful()) {
                        Log.w(TAG, "Submission refused: " + response);
                    }
                } catch (IOException | JSONException e) {
                    // Network and JSON failures are logged and the event dropped; nothing reaches
                    // the caller.
                    Log.w(TAG, "Submission failed", e);
                }
            }
        });
    }

    private static Response post(String endpoint, String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(endpoint).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            // Closing the stream ends the request body before the response code is asked for.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            // Only 2xx counts: 204 is ok, 301 and 400 are not.
            boolean ok = code >= 200 && code < 300;
            // A failed response's body is on the error stream, which can be null.
            String text = read(ok ? connection.getInputStream() : connection.getErrorStream());
            // Exactly one of body and error is set; the other is null.
            return new Response(code, ok ? text : null, ok ? null : new ErrorBody(text));
        } finally {
            // Runs even when writing or reading throws.
            connection.disconnect();
        }
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            // A null stream reads as empty text.
            return "";
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at the end; with a non-empty buffer it doesn't return 0.
            while ((length = stream.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
            return out.toString("UTF-8");
        }
    }
}
