package resources.callbacks;

import engine.ActionContext;
import engine.SpanType;

public interface ResourceCallback {
    void onResourceReady(SpanType<?> resource, load.DataSource source, boolean isFirst);

    /**
     * A failure arrives as an ActionContext, not as a Throwable.
     */
    void onLoadFailed(ActionContext exception);

    public Object getResource();
}
