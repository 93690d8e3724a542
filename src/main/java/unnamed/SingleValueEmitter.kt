package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class SingleValueEmitter(
    private val collector: FlowCollector<Any?>,
    private val valueRef: Ref.ObjectRef<Any?>,
) {
    suspend fun emitValue() {
        // The sentinel stands for a null value and is emitted as null.
        val emitValue = valueRef.element !== FlowSymbols.NULL_SURROGATE
        collector.emit(if (emitValue) valueRef.element else null)
        // Clearing the reference means a second call emits null unless a new value is stored
        // first.
        valueRef.element = null
    }
}
