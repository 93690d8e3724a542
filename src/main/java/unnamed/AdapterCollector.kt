package unnamed

import androidx.recyclerview.widget.ListAdapter
import kotlinx.coroutines.flow.FlowCollector

/** Hands each list to a list adapter (kind 4). */
class AdapterCollector(private val kind: Int, private val adapter: Any?) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        (adapter as ListAdapter<Any?, *>).submitList(value as List<Any?>)
    }
}
