package app.support;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import app.core.SdkContext;

/**
 * Key-value store of the survey SDK: values are Java-serialized into its preferences file.
 */
public final class DrawableUtils {
    private static final String FILE = "TR Preferences";

    private DrawableUtils() {
    }

    private static SharedPreferences prefs() {
        // Looked up on each call, so the SDK's app context must be set before any store or load.
        return SdkContext.getComponents().getAppContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /** A null value removes the key. */
    public static void store(String key, Object value) {
        if (value == null) {
            prefs().edit().remove(key).apply();
            return;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // Closed before toByteArray, so all buffered object data reaches the byte array.
            try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
                // value and everything it references must be Serializable; otherwise the
                // IOException is logged and the old stored value stays.
                out.writeObject(value);
            }
            // NO_WRAP keeps the text on one line; load decodes with the same flag.
            prefs().edit().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)).apply();
        } catch (IOException e) {
            TrLogger.errorWithThrowable("Could not store " + key, e);
        }
    }

    /** Null when the key is absent, unreadable or of another type. */
    public static <T> T load(String key, Class<T> type) {
        String stored = prefs().getString(key, null);
        if (stored == null) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(
                new ByteArrayInputStream(Base64.decode(stored, Base64.NO_WRAP)))) {
            Object value = in.readObject();
            // A value of another class gives null instead of a ClassCastException in the caller.
            return type.isInstance(value) ? type.cast(value) : null;
        } catch (IOException | ClassNotFoundException | IllegalArgumentException e) {
            TrLogger.errorWithThrowable("Could not load " + key, e);
            return null;
        }
    }
}
