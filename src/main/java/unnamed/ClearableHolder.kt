package unnamed

/** Holds one current value that can be cleared (DispatchingAction kind 5 clears it). */
class ClearableHolder(@JvmField var current: Any? = null)
