package app.text;

/**
 * Formats raw string field values for display.
 */
public interface TextFormatter {

    /**
     * Implementations may return styled text rather than a plain String.
     */
    CharSequence format(String fieldKey, String rawValue);
}
