package events.transport;

/**
 * Unchecked exception carrying only a message, thrown by EventResponse on signature mismatch.
 */
public class InvalidSignatureException extends RuntimeException {
    public InvalidSignatureException(final String msg) {
        super(msg);
    }
}
