package unnamed

/** A boxed long value (ComposeLambda kind 0's first argument). */
class LongValue(@JvmField val value: Long)
