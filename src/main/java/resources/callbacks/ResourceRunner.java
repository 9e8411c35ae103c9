/*
 * Deprecated abstract base that makes onResourceCleared do nothing and leaves the other callbacks
 * to subclasses.
 */
package resources.callbacks;

@Deprecated
public abstract class ResourceRunner<ResourceT> implements AppInfo<ResourceT> {
    @Override
    public void onResourceCleared(Object placeholder) {
        // Do nothing.
    }
}
