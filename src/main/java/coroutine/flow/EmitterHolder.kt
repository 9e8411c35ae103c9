package coroutine.flow

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

// The suspend emit reference seen as a plain function that takes the Continuation as its third argument
@Suppress("UNCHECKED_CAST")
internal val emitter: Function3<FlowCollector<Any?>, Any?, Continuation<Unit>, Any?> =
    FlowCollector<Any?>::emit as Function3<FlowCollector<Any?>, Any?, Continuation<Unit>, Any?>
