/*
 * Receives either a typed result or the exception raised producing it.
 */
package telemetry;

public interface ResultCallback<T> {
    void onSuccess(T result);
    void onFailure(Exception exception);
}
