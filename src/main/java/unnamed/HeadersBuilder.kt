package unnamed

/** Collects header name and value pairs, in order, for a [Headers]; [kind] is the compiled builder's variant tag. */
class HeadersBuilder(@JvmField val kind: Int) {
    /** Alternating header names and values, as [Headers] stores them. */
    @JvmField
    val namesAndValues: MutableList<String> = ArrayList(20)

    /** Adds a header; a repeated name is kept as a further header, not replaced. */
    fun add(name: String, value: String): HeadersBuilder {
        namesAndValues.add(name)
        namesAndValues.add(value.trim())
        return this
    }

    fun build(): Headers = Headers(namesAndValues.toTypedArray())
}
