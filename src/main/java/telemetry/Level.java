/*
 * Log levels whose lowercase names are used for filtering and JSON output.
 */
package telemetry;

import java.util.Locale;

public enum Level {
    FATAL,
    ERROR,
    WARN,
    INFO,
    DEBUG;

    @Override
    public String toString() {
        return name().toLowerCase(Locale.ROOT);
    }
}
