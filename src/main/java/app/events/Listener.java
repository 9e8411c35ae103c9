package app.events;

/**
 * A listener kept by app.listeners.ListenerRegistry.
 */
public interface Listener {
}
