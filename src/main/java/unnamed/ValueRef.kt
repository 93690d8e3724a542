package unnamed

/** The reference that ValueHolder9 keeps; the callers read nothing from it. */
class ValueRef
