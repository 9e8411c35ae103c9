// Stand-in for AdGem's internal com.adgem.android.internal.SingletonHolder (the AdGem SDK is not
// served): creates its one instance from the first argument given.
package com.adgem.android.internal;

import java.util.function.Function;

public final class SingletonHolder<T, A> {
    private final Function<A, T> creator;
    private volatile T instance;

    public SingletonHolder(Function<A, T> creator) {
        this.creator = creator;
    }

    public T get(A argument) {
        T value = instance;
        if (value == null) {
            synchronized (this) {
                value = instance;
                if (value == null) {
                    value = creator.apply(argument);
                    instance = value;
                }
            }
        }
        return value;
    }
}
