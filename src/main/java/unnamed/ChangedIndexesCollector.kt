package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector that emits the [preferencesKeys] whose entries, looked up
 * through [indexes], changed in the collected [IntArray].
 */
class ChangedIndexesCollector(
    val first: Ref.ObjectRef<IntArray?>,
    val collector: FlowCollector<Set<String>>,
    val preferencesKeys: Array<String>,
    val indexes: IntArray,
) : FlowCollector<IntArray> {
    override suspend fun emit(value: IntArray) {
        // The first time we see a value, emit all keys to indicate we changed from no
        // data to data, otherwise only emit changes for the specific indexes.
        if (first.element == null) {
            // The first value has nothing to compare against, so every key is reported.
            collector.emit(preferencesKeys.toSet())
        } else {
            val changedKeys = preferencesKeys.filterIndexed { index, _ ->
                val previousIntValue = first.element
                    ?: error("Required value was null.")
                val indexToCheck = indexes[index]
                // A key counts as changed when the value at its mapped index differs; indexes must
                // be valid for both arrays.
                previousIntValue[indexToCheck] != value[indexToCheck]
            }
                .toSet()
            // Nothing is emitted when no tracked index changed.
            if (changedKeys.isNotEmpty()) {
                collector.emit(changedKeys)
            }
        }
        // Stored after emitting, so the next value is compared with this one.
        first.element = value
    }
}
