package app.localization

import java.util.HashSet

class ThreadSafeSet<T> {
    private val items = HashSet<T>()

    fun add(item: T) {
        synchronized(items) {
            items.add(item)
        }
    }

    fun remove(item: T) {
        synchronized(items) {
            items.remove(item)
        }
    }

    /**
     * Reads without the lock, so the answer may be stale by the time the caller acts on it.
     */
    fun isNotEmpty(): Boolean {
        return items.isNotEmpty()
    }

    // Iterates over a snapshot so the consumer runs outside the lock.
    fun forEach(consumer: (T) -> Unit) {
        // Copying under the lock lets the consumer add or remove items without a concurrent
        // modification error.
        synchronized(items) {
            items.toList()
        }.forEach(consumer)
    }
}
