/*
 * Receives either a completed Response or the exception that prevented one.
 */
package telemetry;

public interface ResponseCallback {
    void onResponse(Response response);
    void onError(Exception error);
}
