package app.requests;

import android.os.Build;

import java.util.HashMap;
import java.util.Map;

import app.core.SdkContext;
import events.transport.ResponseListener;

/**
 * One request to the survey API: a name for logs, a path under the API host, its parameters and
 * the listener of its response. Subclasses add their parameters in addParams (run once, by
 * initialize) and beforeSend (run before each send).
 */
public class ApiRequest {
    private final String name;
    private final String path;
    private ResponseListener responseListener;
    /**
     * POST unless setMethod changes it.
     */
    private RequestMethod method = RequestMethod.TRRequestHTTPTypePOST;
    private boolean requiresSession;
    private boolean tracking;
    private boolean initialized;
    /**
     * Keyed by parameter name; a later addParam with the same key replaces the earlier value.
     */
    private final Map<String, Object> params = new HashMap<>();

    /**
     * name and path must be non-null, because equals and hashCode call methods on both.
     */
    public ApiRequest(String name, String path, ResponseListener responseListener) {
        this.name = name;
        this.path = path;
        this.responseListener = responseListener;
    }

    /** Adds the request's parameters once. */
    public void initialize() {
        // The flag guards addParams, so repeated initialize calls add nothing twice.
        if (!initialized) {
            initialized = true;
            addParams();
        }
    }

    public void addParams() {
        // Runs once, from initialize; a subclass override should call this too, or these three
        // parameters are not sent.
        addParam("api_token", SdkContext.getComponents().getAppKey());
        addParam("sdk_version", "2.5.10");
        addParam("platform", "android");
    }

    /**
     * Empty here; subclasses put values that must be fresh on each send.
     */
    public void beforeSend() {
    }

    /** A skipped request is dropped unsent. */
    public boolean shouldSkip() {
        return false;
    }

    /** A null value is sent as JSON null. */
    public void addParam(String key, Object value) {
        params.put(key, value);
    }

    public void addUserParams() {
        // Sends the same user id as addPlayerParams, under another key.
        addParam("user_identifier", SdkContext.getComponents().getUserId());
    }

    public void addPlayerParams() {
        addParam("player_identifier", SdkContext.getComponents().getUserId());
    }

    public void addSessionParams() {
        // The value is read when this is called, not at send time.
        addParam("session_id", SdkContext.getInstance().getSessionId());
    }

    public void addDeviceParams() {
        // Build values come from the device the app runs on.
        addParam("device_identifier", SdkContext.getInstance().getDeviceIdentifier());
        addParam("os_version", Build.VERSION.RELEASE);
        addParam("device_model", Build.MODEL);
    }

    /** A tracking request reports something; its response carries nothing to read. */
    public void markTracking() {
        tracking = true;
    }

    public boolean isTracking() {
        return tracking;
    }

    public void setMethod(RequestMethod method) {
        this.method = method;
    }

    public RequestMethod getMethod() {
        return method;
    }

    public void setRequiresSession(boolean requiresSession) {
        this.requiresSession = requiresSession;
    }

    public boolean isRequiresSession() {
        return requiresSession;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public ResponseListener getResponseListener() {
        return responseListener;
    }

    public void setResponseListener(ResponseListener responseListener) {
        this.responseListener = responseListener;
    }

    /**
     * Equal when the class, name and path match; params, method, listener and flags are ignored.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ApiRequest other = (ApiRequest) o;
        return name.equals(other.name) && path.equals(other.path);
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal requests share a hash.
        return 31 * name.hashCode() + path.hashCode();
    }
}
