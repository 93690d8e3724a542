package unnamed

import androidx.lifecycle.ViewModel

/** Case 53: the shopping screen: its selections and orders over the content API, and the auth state. */
class ShoppingViewModel(
    @JvmField val taggedWrapper: TaggedWrapper,
    @JvmField val selectionFormatter: SelectionFormatter,
    @JvmField val orderLoader: OrderLoader,
    @JvmField val orderMapper: OrderMapper,
    @JvmField val orderLoader2: OrderLoader,
    @JvmField val orderMapper2: OrderMapper,
    @JvmField val selectionFormatter2: SelectionFormatter,
    @JvmField val authStateManager: AuthStateManager,
) : ViewModel()
