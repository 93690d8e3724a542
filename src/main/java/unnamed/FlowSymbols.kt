package unnamed

/** Marker values the flow operators keep in place of a value: none seen yet, or a null value. */
object FlowSymbols {
    @JvmField
    val NO_VALUE: Any = Marker("NO_VALUE")

    @JvmField
    val NULL_SURROGATE: Any = Marker("NULL")

    private class Marker(private val name: String) {
        override fun toString(): String = name
    }
}
