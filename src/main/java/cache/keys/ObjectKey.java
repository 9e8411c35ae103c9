package cache.keys;

import load.AppInfo;

import util.Checks;

import java.security.MessageDigest;

public final class ObjectKey implements AppInfo {
    private final Object object;

    public ObjectKey(Object object) {
        this.object = Checks.requireNonNull(object);
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        // Digest bytes come from toString but equality uses equals, so equal objects must also
        // print the same text or their digests differ.
        messageDigest.update(object.toString().getBytes(AppInfo.CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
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
