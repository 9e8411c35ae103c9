package app.support;

import java.util.concurrent.TimeUnit;

public final class EpochSeconds {

    /**
     * Returns current epoch time in seconds.
     * @return current epoch time in seconds
     */
    public static Long nowSeconds() {
        // Milliseconds are truncated, not rounded; 1999 ms gives 1 second.
        return TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
    }

}
