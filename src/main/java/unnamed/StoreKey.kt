package unnamed

/** The key of a value kept in a [KeyedStore] (CoroutineHelper.lookupValue). */
data class StoreKey(val name: String)
