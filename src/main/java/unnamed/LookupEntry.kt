package unnamed

/** An entry found by a lookup; resolving it gives its value. */
interface LookupEntry {
    fun resolve(): Any?
}
