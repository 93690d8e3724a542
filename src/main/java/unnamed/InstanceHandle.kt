package unnamed

/** A handle to an instance that a factory created. */
interface InstanceHandle
