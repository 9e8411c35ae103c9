/*
 * Provides one shared Glide Key that adds nothing to the disk cache digest, so it leaves the
 * computed key unchanged.
 */
package cache.keys;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

public final class EmptySignature implements Key {
    /**
     * getInstance always returns this one instance, and the private constructor blocks any other.
     */
    private static final EmptySignature instance = new EmptySignature();

    private EmptySignature() {
    }

    public static EmptySignature getInstance() {
        return instance;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Do nothing
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }
}
