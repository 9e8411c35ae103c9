package app.twitch

/**
 * Order of constants carries no meaning; states are compared by identity only.
 */
enum class AdState {

    /**
     * Waiting for an ad timed out.
     */
    AD_WAITING_TIMEOUT,
    /**
     * Ad not ready.
     */
    NOT_READY_TO_SHOW,

    /**
     * Ad is ready to show.
     */
    READY_TO_SHOW,

    /**
     * Ad is being shown.
     */
    AD_WATCHING,

    /**
     * Ad was skipped.
     */
    AD_SKIPPED,

    /**
     * Ad was watched till the end and completed successfully.
     */
    AD_WATCHED,

    /**
     * Ad watching was interrupted by an error.
     */
    AD_ERROR;
}
