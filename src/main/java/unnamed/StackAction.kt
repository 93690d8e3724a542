package unnamed

/** A change to a tab's back stack, by kind. */
class StackAction(@JvmField val kind: Int)
