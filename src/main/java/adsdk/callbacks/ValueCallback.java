/*
 * Reports a check outcome: a presence flag and a typed message value.
 */
package adsdk.callbacks;

import messages.BaseMessage;

public interface ValueCallback<T extends BaseMessage> {

    void onCheckResult(boolean hasValue, T value);

}
