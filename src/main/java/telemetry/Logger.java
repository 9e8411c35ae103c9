/*
 * Logging interface with per-level methods taking a category and message, some also taking a
 * throwable. withData returns a Logger built around the given ExtraData, and asLogger exposes the
 * underlying EventLogger.
 */
package telemetry;

public interface Logger {


    void log(String category, String message, Throwable throwable, Level level);

    void warn(String category, String message, Throwable throwable);

    void debug(String category, String message);

    void warn(String category, String message);

    void debug(String category, String message, Throwable throwable);

    Logger withData(ExtraData data);

    EventLogger asLogger();

    void message(String message);

    void error(String category, String message);

    void warn(String category, Throwable throwable);


    void fatal(String category, String message);

    void error(String category, String message, Throwable throwable);

    void info(String category, String message);
}
