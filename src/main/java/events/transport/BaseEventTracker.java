package events.transport;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;
import java.util.Collection;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.network.HttpResponse;
import app.requests.ApiRequest;
import app.requests.RequestMethod;
import app.support.DevConfig;
import app.support.TrLogger;

/**
 * Sends API requests to the survey API host (DevConfig) and hands each response, checked by
 * EventResponse, to the request's listener.
 */
public abstract class BaseEventTracker {
    protected Context context;

    protected abstract void onStart();

    protected abstract void onStop();

    protected abstract void onEventSent(ApiRequest event);

    protected abstract int getFlushIntervalMillis();

    /**
     * A skipped request is only logged: it is never initialised, sent or reported to its listener.
     * initialize and beforeSend run before the path and params are read, so they can still change
     * them.
     */
    protected void sendRequest(ApiRequest request) {
        if (request.shouldSkip()) {
            TrLogger.debug("Skipping request " + request.getName());
            return;
        }
        request.initialize();
        request.beforeSend();
        ResponseListener listener = request.getResponseListener();
        EventResponse response;
        try {
            String base = DevConfig.getInstance().getProtocol() + "://" + DevConfig.getInstance().getHost() + "/" + request.getPath();
            if (request.getMethod() == RequestMethod.TRRequestHTTPTypeGET) {
                Uri.Builder url = Uri.parse(base).buildUpon();
                for (Map.Entry<String, Object> param : request.getParams().entrySet()) {
                    // GET leaves out null params, while POST sends them as JSON null.
                    if (param.getValue() != null) {
                        url.appendQueryParameter(param.getKey(), String.valueOf(param.getValue()));
                    }
                }
                response = new EventResponse(request, HttpResponse.execute("GET", url.build().toString(), null, null));
            } else {
                JSONObject body = new JSONObject();
                for (Map.Entry<String, Object> param : request.getParams().entrySet()) {
                    // Values go through toJson, so nested maps and collections become JSON objects
                    // and arrays rather than their toString.
                    body.put(param.getKey(), toJson(param.getValue()));
                }
                response = new EventResponse(request, HttpResponse.execute("POST", base,
                        "application/json; charset=utf-8", body.toString()));
            }
        } catch (IOException | JSONException e) {
            TrLogger.errorWithThrowable(request.getName() + " failed", e);
            if (listener != null) {
                listener.onFailure(request, e);
            }
            return;
        }
        if (response.isValid()) {
            onEventSent(request);
            if (listener != null) {
                listener.onSuccess(request, response.getJson());
            }
        } else if (listener != null) {
            listener.onFailure(request, new HttpResponseException(response));
        }
    }

    /**
     * Map keys become strings through String.valueOf. Any other value is handed to JSONObject or
     * JSONArray as it is.
     */
    private static Object toJson(Object value) throws JSONException {
        if (value == null) {
            return JSONObject.NULL;
        }
        if (value instanceof Map) {
            JSONObject json = new JSONObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                json.put(String.valueOf(entry.getKey()), toJson(entry.getValue()));
            }
            return json;
        }
        if (value instanceof Collection) {
            JSONArray array = new JSONArray();
            for (Object item : (Collection<?>) value) {
                array.put(toJson(item));
            }
            return array;
        }
        return value;
    }
}
