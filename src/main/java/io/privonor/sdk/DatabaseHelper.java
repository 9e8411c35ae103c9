package io.privonor.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

/** Keeps download statuses in the SDK's own preferences file, one JSON entry per key. */
final class DatabaseHelper {
    /**
     * A file of the SDK's own, opened MODE_PRIVATE, so its keys can't collide with the app's
     * preferences.
     */
    private static final String FILE = "privonor_downloads";

    private DatabaseHelper() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    static PrivonorDownload getDownload(Context context, String key) {
        String stored = prefs(context).getString(key, null);
        if (stored == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(stored);
            PrivonorDownload download = new PrivonorDownload();
            download.setKey(key);
            // A null status is left out of the JSON on save and reads back as null; a missing
            // updatedAt reads as 0.
            download.setStatus(json.optString("status", null));
            download.setUpdatedAt(json.optLong("updatedAt"));
            return download;
        } catch (JSONException e) {
            Logger.error("Privonor", e);
            return null;
        }
    }

    static void saveDownload(Context context, PrivonorDownload download) {
        try {
            String json = new JSONObject()
                    .put("status", download.getStatus())
                    .put("updatedAt", download.getUpdatedAt())
                    .toString();
            // apply writes to disk in the background, while a read right after already sees the
            // new value.
            prefs(context).edit().putString(download.getKey(), json).apply();
        } catch (JSONException e) {
            Logger.error("Privonor", e);
        }
    }
}
