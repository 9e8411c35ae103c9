package app.ads2;

/**
 * Marker interface for ad objects.
 */
public interface AdMarker {
}
