package unnamed

/** Case 25: a type, copied into a new wrapper. */
class TypeWrapper(@JvmField val type: Any?)
