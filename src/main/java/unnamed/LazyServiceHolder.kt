package unnamed

/** Holds the service of a context once it is built. */
class LazyServiceHolder(@JvmField val context: android.content.Context) {
    @JvmField
    var service: ServiceImpl? = null
}
