package unnamed

// The roles KindDispatcher plays besides its library listeners.

/** Gives an instance handle on each get. */
interface InstanceHandleProvider {
    fun get(): InstanceHandle
}
