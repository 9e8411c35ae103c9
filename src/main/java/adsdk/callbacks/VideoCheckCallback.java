/*
 * Receives a boolean video check outcome together with its response message.
 */
package adsdk.callbacks;

import com.ayetstudios.publishersdk.messages.VideoCheckResponseMessage;

public interface VideoCheckCallback {
    void onVideoCheck(boolean result, VideoCheckResponseMessage videoCheckModel);
}
