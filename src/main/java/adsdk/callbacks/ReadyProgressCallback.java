/*
 * Adds a ready signal and an integer progress report to the lifecycle callbacks.
 */
package adsdk.callbacks;

public interface ReadyProgressCallback extends LifecycleCallback {

    void onReady();

    void onProgress(int progress);

}
