package unnamed

/** Holds a root view and the layout listener attached to it, or up to three bound values. */
class LayoutListenerHolder @JvmOverloads constructor(
    @JvmField var first: Any? = null,
    @JvmField var second: Any? = null,
    @JvmField var third: Any? = null,
) {
    val rootView: Any? get() = first
    var listener: Any?
        get() = second
        set(value) { second = value }

    /** The intro navigator's preference holder, its third value. */
    val preferenceHolder: Any? get() = third

    companion object {
        /** A holder of three strings. */
        @JvmStatic
        fun ofStrings(first: String, second: String, third: String): LayoutListenerHolder =
            LayoutListenerHolder(first, second, third)
    }
}
