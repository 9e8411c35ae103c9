package io.privonor.sdk;

import android.content.Context;

import java.lang.ref.WeakReference;

/** Holds a context in a weak reference. */
final class AppContextHolder {

    /**
     * Both fields are static, so every instance shares the one context reference.
     */
    private static AppContextHolder instance;
    private static WeakReference<Context> contextRef;

    /**
     * Creates the holder with the given context.
     * @param context base (app or activity) context
     */
    AppContextHolder(Context context) {
        // Overwrites the shared static reference, which affects every existing instance.
        contextRef = new WeakReference<>(context);
    }

    /**
     * Provides the shared instance and replaces the held context if it was cleared.
     * @param context app or activity context
     * @return instance of the class
     */
    public static AppContextHolder getInstance(Context context) {
        if (instance == null) {
            // On first use the application context is held, not the passed one.
            instance = new AppContextHolder(context.getApplicationContext());
        }
        // The passed context is stored only after the earlier one has been collected. A live
        // application context is never replaced by an activity context.
        if (contextRef == null
                || contextRef.get() == null
                || contextRef.isEnqueued()) {
            contextRef = new WeakReference<>(context);
        }
        return instance;
    }

    /**
     * Updates and saves the download status.
     * @param status the new status
     * @param key key of the stored entry
     * @return whether the status was saved
     */
    boolean saveStatus(String status, String key) {
        // Returns false without saving once the held context has been collected.
        Context context = contextRef.get();
        if (context == null) {
            return false;
        }
        PrivonorDownload privonorDownload = DatabaseHelper
                .getDownload(context, key);
        // An unknown key creates a new entry, so this call inserts as well as updates.
        if (privonorDownload == null) {
            privonorDownload = new PrivonorDownload();
            privonorDownload.setKey(key);
        }
        long time = System.currentTimeMillis();
        privonorDownload.setUpdatedAt(time);
        privonorDownload.setStatus(status);
        DatabaseHelper.saveDownload(context, privonorDownload);
        return true;
    }
}
