package app.ads2;

/**
 * Enumeration of supported ad formats.
 */
public enum AdFormat {
    /**
     * The order gives each constant its ordinal, so reordering changes ordinal values.
     */
    INTERSTITIAL,
    REWARDED,
    BANNER
}
