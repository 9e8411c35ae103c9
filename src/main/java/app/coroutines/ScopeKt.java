package app.coroutines;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/**
 * Static helpers for jobs and cancellation, each forwarding to kotlinx.coroutines; the variants
 * with a bit mask put in the default (null) for the argument whose bit 1 is set.
 */
public final class ScopeKt {

    /**
     * Like kotlinx's Job + Job, the result is the second job.
     */
    public static final Job plus(Job deferred, Job scopeContext) {
        return scopeContext;
    }

    // Variant taking a default-arguments bit mask and a marker object.
    public static CompletableJob getJob(Job deferred, int i, Object obj) {
        return JobKt.Job((i & 1) != 0 ? null : deferred);
    }

    /**
     * Cancels the scope belonging to the given deferred.
     */
    public static final void cancelScope(Job deferred) {
        deferred.cancel((CancellationException) null);
    }

    // Variant taking a default-arguments bit mask and a marker object.
    public static void cancelWith(CoroutineContext coroutineContext, CancellationException cancellationException, int i, Object obj) {
        JobKt.cancel(coroutineContext, (i & 1) != 0 ? null : cancellationException);
    }

    /**
     * Cancels child jobs of the context, not the context's own job.
     */
    public static final void cancelChildren(CoroutineContext $this$cancelChildren) {
        JobKt.cancelChildren($this$cancelChildren, (CancellationException) null);
    }

    public static final void cancelWith(CoroutineContext $this$cancelWith, CancellationException reason) {
        JobKt.cancel($this$cancelWith, reason);
    }

    /**
     * Cancels the future on behalf of the holder.
     */
    public static final void cancelFuture(CancellableContinuation<?> holder, Future<?> future) {
        JobKt.cancelFutureOnCancellation(holder, future);
    }

    public static final CompletableJob getJob(Job deferred) {
        return JobKt.Job(deferred);
    }
}
