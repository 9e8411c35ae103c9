package telemetry;

/**
 * Logs through an EventLogger and attaches its extra data to every event.
 */
class ScopedLogger implements Logger {
    /**
     * Every event goes to this logger; this scope only adds its data.
     */
    private final EventLogger logger;
    private final ExtraData data;

    ScopedLogger(EventLogger logger, ExtraData data) {
        this.logger = logger;
        // A null data becomes empty, so every call below can use toMap.
        this.data = data != null ? data : new ExtraData();
    }

    @Override
    public void log(String category, String message, Throwable throwable, Level level) {
        logger.logInternal(category, message, throwable, level, data.toMap());
    }

    @Override
    public void warn(String category, String message, Throwable throwable) {
        logger.warnWithDetail(category, message, throwable, data.toMap());
    }

    @Override
    public void debug(String category, String message) {
        logger.debugWithData(category, message, data.toMap());
    }

    @Override
    public void warn(String category, String message) {
        logger.warnWithMessage(category, message, data.toMap());
    }

    @Override
    public void debug(String category, String message, Throwable throwable) {
        logger.debugWithDetail(category, message, throwable, data.toMap());
    }

    @Override
    public Logger withData(ExtraData more) {
        // Builds a new ExtraData from this scope's data and merges more into it; the new scope
        // wraps the same EventLogger.
        return new ScopedLogger(logger, new ExtraData(data).merge(more));
    }

    @Override
    public EventLogger asLogger() {
        // The underlying logger, which adds none of this scope's data.
        return logger;
    }

    @Override
    public void message(String message) {
        logger.messageWithData(message, data.toMap());
    }

    @Override
    public void error(String category, String message) {
        // Routed through logInternal at level ERROR with a null throwable, like the three-argument
        // error below.
        logger.logInternal(category, message, null, Level.ERROR, data.toMap());
    }

    @Override
    public void warn(String category, Throwable throwable) {
        logger.warnWithData(category, throwable, data.toMap());
    }

    @Override
    public void fatal(String category, String message) {
        logger.fatalWithData(category, message, data.toMap());
    }

    @Override
    public void error(String category, String message, Throwable throwable) {
        logger.logInternal(category, message, throwable, Level.ERROR, data.toMap());
    }

    @Override
    public void info(String category, String message) {
        logger.infoWithData(category, message, data.toMap());
    }
}
