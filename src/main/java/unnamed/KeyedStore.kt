package unnamed

/** A holder of keyed values (CoroutineHelper.lookupValue reads its [store]). */
class KeyedStore {
    @JvmField val store = KeyedValues()
}
