package app.coroutines;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;

/**
 * Static helpers for jobs and cancellation, each forwarding to one implementation call.
 */
public final class ScopeKt {

    public static final ScopeContext plus(Deferred deferred, ScopeContext scopeContext) {
        return CoroutineImpl.plus(deferred, scopeContext);
    }

    // Variant taking a default-arguments bit mask and a marker object.
    public static ScopedLogger getJob(Deferred deferred, int i, Object obj) {
        return CoroutineImpl.getJob(deferred, i, obj);
    }

    /**
     * Cancels the scope belonging to the given deferred.
     */
    public static final void cancelScope(Deferred deferred) {
        CoroutineImpl.cancelScope(deferred);
    }

    // Variant taking a default-arguments bit mask and a marker object.
    public static void cancelWith(context.CoroutineContext coroutineContext, CancellationException cancellationException, int i, Object obj) {
        CoroutineImpl.cancelWith(coroutineContext, cancellationException, i, obj);
    }

    /**
     * Cancels child jobs of the context, not the context's own job.
     */
    public static final void cancelChildren(context.CoroutineContext $this$cancelChildren) {
        CoroutineImpl.cancelChildren($this$cancelChildren);
    }

    public static final void cancelWith(context.CoroutineContext $this$cancelWith, CancellationException reason) {
        CoroutineImpl.cancelWith($this$cancelWith, reason);
    }

    /**
     * Cancels the future on behalf of the holder.
     */
    public static final void cancelFuture(StateViewHolder<?> holder, Future<?> future) {
        FutureCanceller.cancelFuture(holder, future);
    }

    public static final ScopedLogger getJob(Deferred deferred) {
        return CoroutineImpl.getJob(deferred);
    }
}
