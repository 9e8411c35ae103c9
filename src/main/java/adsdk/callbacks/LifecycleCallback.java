/*
 * Open, close and error events, extended by the ready and result interfaces.
 */
package adsdk.callbacks;

public interface LifecycleCallback {

    void onOpen();
    void onClose();
    void onError();

}
