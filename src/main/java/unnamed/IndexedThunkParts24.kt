// The holders IndexedThunk's app cases read (session 24), typed from what each case does with them.
package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow

/** A signal without a value: emit() hands Unit to the collectors of [events], dropping it when one is pending. */
class SignalChannel {
    val events = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    fun emit(value: Unit): Boolean = events.tryEmit(value)
}

/** Case 11: the signal it sends. */
class SignalHolder(@JvmField val channel: SignalChannel)

/** Case 12: the configuration a new SharedFlowHolder is made from. */
class ConfigHolder3(@JvmField val config: Any?)

/** Case 16: the factory called with the default arguments. */
class HandlerHolder(@JvmField val factory: (ArgumentHolder) -> Any?)

/** Case 22: the items copied into a list. */
class ItemHolder(@JvmField val items: Collection<Any?>)

/** Case 23: the item whose current value is wrapped. */
class ItemSourceHolder(@JvmField val source: StateFlow<NamedItem>)

/** Wraps [item] as an ItemWrapper. */
fun ItemWrapper(item: NamedItem): ItemWrapper = object : ItemWrapper {
    override val item: NamedItem = item
}

/** Case 25: a type, copied into a new wrapper. */
class TypeWrapper(@JvmField val type: Any?)

/** The last case: the items, computed once on first read. */
class StateHolder3(@JvmField val lazyItems: Lazy<Any?>)
