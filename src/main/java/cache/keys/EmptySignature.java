package cache.keys;

import load.AppInfo;

import java.security.MessageDigest;

public final class EmptySignature implements AppInfo {
    private static final EmptySignature instance = new EmptySignature();

    private EmptySignature() {
    }

    public static EmptySignature getInstance() {
        return instance;
    }

    /**
     * Adds no bytes, so digesting with this signature matches digesting without one.
     */
    @Override
    public void updateDigest(MessageDigest messageDigest) {
        // Do nothing
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }
}
