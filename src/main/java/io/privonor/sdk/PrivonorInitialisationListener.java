package io.privonor.sdk;

/**
 * Receives the outcome of {@link Privonor#init}.
 */
public interface PrivonorInitialisationListener {
    /**
     * Gets the exception that made init fail, with its cause.
     */
    void onInitialisationError(Exception error);

    void onInitialisationFinished();
}
