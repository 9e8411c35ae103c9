package io.privonor.sdk;

final class SdkUtils {
    private SdkUtils() {
    }

    /**
     * Long.compare gives the sign without the overflow that subtracting two longs can cause.
     */
    static int compareLongs(long lhs, long rhs) {
        return Long.compare(lhs, rhs);
    }
}
