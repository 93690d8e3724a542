package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import kotlin.coroutines.Continuation

/** Kotlin's onEach in the compiled call form: [action] runs on each value before it goes on. */
@Suppress("UNCHECKED_CAST")
fun CommonHelpers.Companion.onEach(flow: Flow<Any?>, action: Function2<Any?, Continuation<Any?>, Any?>): Flow<Any?> =
    flow.onEach(action as suspend (Any?) -> Unit)
