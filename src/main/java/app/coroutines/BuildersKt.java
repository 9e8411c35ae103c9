package app.coroutines;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;

/**
 * Static entry points that forward coroutine building to kotlinx.coroutines; the variants with a
 * bit mask put in the defaults for the arguments whose bit is set (1: context, 2: start).
 */
public final class BuildersKt {

    // Variant taking a default-arguments bit mask and a marker object.
    public static Deferred async(CoroutineScope coroutineScope, CoroutineContext coroutineContext, CoroutineStart coroutineStart, Function2 function2, int i, Object obj) {
        return kotlinx.coroutines.BuildersKt.async(coroutineScope,
                (i & 1) != 0 ? EmptyCoroutineContext.INSTANCE : coroutineContext,
                (i & 2) != 0 ? CoroutineStart.DEFAULT : coroutineStart, function2);
    }

    // Variant taking a default-arguments bit mask and a marker object.
    public static Object withContext(CoroutineContext coroutineContext, Function2 function2, int i, Object obj) throws InterruptedException {
        return kotlinx.coroutines.BuildersKt.runBlocking((i & 1) != 0 ? EmptyCoroutineContext.INSTANCE : coroutineContext, function2);
    }

    /**
     * Runs block in the given context and returns its result directly.
     */
    public static final <T> T withContext(CoroutineContext context, Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block) throws InterruptedException {
        return kotlinx.coroutines.BuildersKt.runBlocking(context, block);
    }

    /**
     * Suspending form; the continuation receives the result when block completes.
     */
    public static final <T> Object withContextSuspend(CoroutineContext context, Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block, Continuation<? super T> continuation) {
        return kotlinx.coroutines.BuildersKt.withContext(context, block, continuation);
    }


    /**
     * Starts block in the scope and returns a Deferred for its result.
     */
    public static final Deferred async(CoroutineScope $this$async,
                                       CoroutineContext context,
                                       CoroutineStart start,
                                       Function2<? super CoroutineScope,
                                               ? super Continuation<? super Unit>, ? extends Object> block) {
        return kotlinx.coroutines.BuildersKt.async($this$async, context, start, block);
    }
}
