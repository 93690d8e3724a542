package unnamed

import kotlinx.coroutines.flow.StateFlow

/** Case 23: the item whose current value is wrapped. */
class ItemSourceHolder(@JvmField val source: StateFlow<NamedItem>)
