/*
 * Names three kinds of thread: network, IO and main.
 */
package telemetry;

public enum ThreadKind {
    NETWORK,
    IO,
    MAIN
}
