package unnamed

// The values that StoreHolder's kinds keep, with the members that StoreHolder uses.

/** The state that a StoreHolder of kind 25 keeps and hands to its listeners on each change. */
data class StoreState(val first: Any?, val second: Any?, val kind: Int)
