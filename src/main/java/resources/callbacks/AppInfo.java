package resources.callbacks;

/**
 * Told when the resource it holds is cleared, with the placeholder shown instead.
 */
public interface AppInfo<ResourceT> {
    /**
     * ResourceT is not used here; placeholder is whatever the holder now shows.
     */
    void onResourceCleared(Object placeholder);
}
