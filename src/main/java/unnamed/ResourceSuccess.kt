package unnamed

/** A remote call that returned its data. */
class ResourceSuccess(@JvmField val data: Any?) : Resource
