/*
 * Read-only view of a sequence's emptiness, readiness, length and capacity.
 */
package app.text.compare;

public interface CharSequenceLike {

    boolean isEmpty();
    
    public abstract boolean isReady();

    public abstract int length();

    public abstract int capacity();
}
