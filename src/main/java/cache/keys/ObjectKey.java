/*
 * Wraps a non-null object as a Glide Key. The disk cache digest uses the object's toString bytes,
 * while equals and hashCode pass through to the object itself.
 */
package cache.keys;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

public final class ObjectKey implements Key {
    private final Object object;

    public ObjectKey(Object object) {
        // checkNotNull rejects null here, so later methods can use object without null checks.
        this.object = Preconditions.checkNotNull(object);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Two objects with the same toString give the same digest bytes, whatever their equals
        // says.
        messageDigest.update(object.toString().getBytes(Key.CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            // Returns true only when both are ObjectKeys with equal wrapped objects. Any other
            // argument, including null, gives false.
            return object.equals(other.object);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{" + "object=" + object + '}';
    }
}
