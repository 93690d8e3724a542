package unnamed

/** The entries an [ObserverNode] observes. */
class ObserverRegistry {
    @JvmField val items: MutableList<Any?> = ArrayList()
}
