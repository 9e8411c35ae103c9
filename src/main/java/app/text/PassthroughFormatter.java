/*
 * TextFormatter that ignores the field key and returns the raw value unchanged.
 */
package app.text;

public class PassthroughFormatter implements TextFormatter {
    @Override
    public CharSequence format(String fieldKey, String raw) {
        return raw;
    }
}
