package unnamed

/** Creates a new instance handle on each call. */
interface InstanceFactory {
    fun create(): InstanceHandle
}
