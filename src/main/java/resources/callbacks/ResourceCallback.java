/*
 * Declares what a resource load reports back: a ready resource with its data source and first-load
 * flag, a failure, and access to the resource.
 */
package resources.callbacks;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.Resource;

public interface ResourceCallback {
    void onResourceReady(Resource<?> resource, DataSource source, boolean isFirst);

    /**
     * A failure arrives as a GlideException.
     */
    void onLoadFailed(GlideException exception);

    public Object getResource();
}
