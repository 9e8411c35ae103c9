/*
 * Lifecycle callbacks plus a ready signal, integer progress and a Result.
 */
package adsdk.callbacks;

import model.Result;

public interface ReadyProgressListener extends LifecycleCallback {

    void onReady();
    void onResult(Result result);
    void onProgress(int progress);

}
