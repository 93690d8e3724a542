package unnamed

/** A unique marker object known by its name, as the coroutine internals' select states are. */
class NamedMarker(@JvmField val symbol: String, @JvmField val kind: Int) {
    override fun toString(): String = "<$symbol>"
}
