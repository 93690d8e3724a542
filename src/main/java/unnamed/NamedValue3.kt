package unnamed

/** A named string value: the home type that a custom analytics event carries ("" when none is known). */
data class NamedValue3(@JvmField val value: String)
