package io.privonor.protection;

/**
 * A failure of the protection module's phone verification.
 */
public class ServerInfo extends Exception {
    /**
     * A checked exception, so callers have to catch it or declare it.
     */
    public ServerInfo(String message) {
        super(message);
    }

    public ServerInfo(String message, Throwable cause) {
        super(message, cause);
    }
}
