/*
 * Reports whether an operation succeeded or failed, without any result value.
 */
package adsdk.callbacks;

public interface CompletionCallback {

    void onSuccess();

    void onFailure();

}
