package unnamed

/** A remote call that failed with its cause. */
class ResourceError(@JvmField val throwable: Throwable?) : Resource
