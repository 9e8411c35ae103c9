package app.executor;

/**
 * Performance modes passed when creating executors.
 */
public enum PerformanceMode {
    /**
     * Passed through to factories; the default factory ignores the mode.
     */
    LOW_POWER,
    HIGH_SPEED
}
