package unnamed

/** A board request given as an address. */
data class StringRequest(val url: String)
