package app.coroutines;

/**
 * Static entry points that forward coroutine building to their implementation classes unchanged.
 */
public final class BuildersKt {

    // Variant taking a default-arguments bit mask and a marker object.
    public static Deferred async(CoroutineScope coroutineScope, context.CoroutineContext coroutineContext, CoroutineStart coroutineStart, functions.Function2 function2, int i, Object obj) {
        return DrawableUtils.async(coroutineScope, coroutineContext, coroutineStart, function2, i, obj);
    }

    // Variant taking a default-arguments bit mask and a marker object.
    public static Object withContext(context.CoroutineContext coroutineContext, functions.Function2 function2, int i, Object obj) {
        return ClickableSpanMarker.withContext(coroutineContext, function2, i, obj);
    }

    /**
     * Runs block in the given context and returns its result directly.
     */
    public static final <T> T withContext(context.CoroutineContext context, functions.Function2<? super CoroutineScope, ? super context.Continuation<? super T>, ? extends Object> block) {
        return ClickableSpanMarker.withContext(context, block);
    }

    /**
     * Suspending form; the continuation receives the result when block completes.
     */
    public static final <T> Object withContextSuspend(context.CoroutineContext context, functions.Function2<? super CoroutineScope, ? super context.Continuation<? super T>, ? extends Object> block, context.Continuation<? super T> continuation) {
        return DrawableUtils.withContextSuspend(context, block, continuation);
    }


    /**
     * Starts block in the scope and returns a Deferred for its result.
     */
    public static final Deferred async(CoroutineScope $this$async,
                                       context.CoroutineContext context,
                                       CoroutineStart start,
                                       functions.Function2<? super CoroutineScope,
                                               ? super context.Continuation<? super core.Unit>, ? extends Object> block) {
        return DrawableUtils.async($this$async, context, start, block);
    }
}
