/*
 * Tracks listeners in a set, with each method synchronized on the registry instance.
 */
package app.listeners;

import app.events.Listener;

import java.util.LinkedHashSet;
import java.util.Set;

final class ListenerRegistry {
    /**
     * Duplicates are dropped by equals and hashCode, and insertion order is kept.
     */
    private final Set<Listener> listeners = new LinkedHashSet<>();

    public synchronized void addListener(Listener listener) {
        listeners.add(listener);
    }

    public synchronized boolean containsListener(Listener listener) {
        return listeners.contains(listener);
    }

    public synchronized void removeListener(Listener listener) {
        listeners.remove(listener);
    }
}
