package unnamed

/** Case 16: the factory called with the default arguments. */
class HandlerHolder(@JvmField val factory: (ArgumentHolder) -> Any?)
