package app.support;

/**
 * The preference key names.
 */
public final class PrefKeys {

    /**
     * The array of preference key names.
     */
    public static final String[] keys = {
            "TR Requests Key",
            "TR Rewards Key",
            "TR User Identifier Key",
            "crash",
            "crash",
    };
}
