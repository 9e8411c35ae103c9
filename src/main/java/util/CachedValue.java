package util;

import java.util.function.Function;

/** Computes its value from the first argument given and keeps it. */
public final class CachedValue<V, A> {
    private final Function<A, V> compute;
    private volatile V value;

    public CachedValue(Function<A, V> compute) {
        this.compute = compute;
    }

    public V get(A argument) {
        V result = value;
        // Checked again under the lock so compute runs once; later arguments are ignored.
        if (result == null) {
            synchronized (this) {
                result = value;
                if (result == null) {
                    // A null result isn't kept, so compute runs again on the next call.
                    result = compute.apply(argument);
                    value = result;
                }
            }
        }
        return result;
    }
}
