package unnamed

/** Both strings null-safe and equal. */
fun textEquals(a: String?, b: String?): Boolean = a == b
