/*
 * Builds a request to the versions endpoint, initialized during construction, whose only pre-send
 * step is logging the hard-coded SDK version string.
 */
package app.requests;

import app.support.TrLogger;
import events.transport.ResponseListener;

public class VersionRequest extends ApiRequest {
    public enum VersionStatus {
        TRVersionStatusOK,
        TRVersionStatusUpdateAvailable,
        TRVersionStatusUpdateNow
    }
    public VersionRequest(ResponseListener responseListener) {
        super("Version", "versions", responseListener);
        initialize();
    }

    @Override
    public void beforeSend() {
        TrLogger.info(String.format("TapResearch SDK Version: %s", "2.5.10"));
    }
}
