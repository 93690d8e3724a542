package unnamed

/** A route or screen entry that carries its own instance id (see Wish). */
interface InstanceIdProvider
