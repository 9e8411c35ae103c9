/*
 * Lifecycle callbacks plus delivery of a single Result object.
 */
package adsdk.callbacks;

import model.Result;

public interface ResultListener extends LifecycleCallback {

    void onResult(Result result);

}
