package unnamed

/** Base of the single-valued platform/state markers; holds the int each one was built with. */
abstract class ValueTarget(@JvmField val value: Int)
