package app.ads.api;

import app.requests.ApiRequest;

/** Receives the result of a loader's request. */
public interface ResponseCallback<T> {
    void onError(ApiRequest request, Throwable error);

    void onSuccess(ApiRequest request, T result);
}
