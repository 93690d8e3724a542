package unnamed

/**
 * The shared throw helpers that compiled code calls where a case cannot happen (an index out of
 * range, a value of the wrong class, a state that must not be), and a dispatcher instance per kind.
 */
class ConverterDispatcher(@JvmField val kind: Int) {
    companion object {
        @JvmStatic
        fun throwIndexError(): Nothing = throw IndexOutOfBoundsException()

        @JvmStatic
        fun throwClassCast(): Nothing = throw ClassCastException()

        /** The message is the parts joined in order. */
        @JvmStatic
        fun throwIllegalState(vararg parts: Any?): Nothing = throw IllegalStateException(parts.joinToString(""))
    }
}
