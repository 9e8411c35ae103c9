package events.transport;

import java.io.Serializable;

import org.json.JSONObject;

import app.requests.ApiRequest;

/**
 * Serializable callback for a request's outcome: failure with its cause, or success with the
 * parsed JSON.
 */
public interface ResponseListener extends Serializable {
    void onFailure(ApiRequest event, Throwable cause);
    void onSuccess(ApiRequest event, JSONObject responseJson);
}
