package unnamed

/** The handler of item events of a list (SwitchLambda5 kind 1): the keys it has already handled. */
class ItemEventHandler2 {
    @JvmField val handledKeys: MutableSet<Any?> = LinkedHashSet()
}
