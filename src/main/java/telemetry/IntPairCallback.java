/*
 * Callback receiving two int values in a single call.
 */
package telemetry;

public interface IntPairCallback {
    void accept(int first, int second);
}
