package unnamed

/** A mutable reference to one value. */
class ValueRef(@JvmField var value: Any?)
