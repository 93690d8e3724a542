/*
 * Wraps an outcome whose value is either a plain result or a ResultFailure; equality and hashing
 * follow the wrapped value.
 */
package unnamed

/** A boxed outcome: the value itself, or a [ResultFailure]. */
class ResultValue(@JvmField val value: Any?) {
    val isFailure: Boolean get() = value is ResultFailure

    override fun equals(other: Any?): Boolean = other is ResultValue && value == other.value
    override fun hashCode(): Int = value?.hashCode() ?: 0
    override fun toString(): String = if (value is ResultFailure) value.toString() else "Success($value)"

    companion object {
        /**
         * Unwraps a ResultValue first, so ResultValue(ResultFailure(e)) and ResultFailure(e) both
         * give e; any other value gives null.
         */
        @JvmStatic
        fun exceptionOrNull(outcome: Any?): Throwable? = ((outcome as? ResultValue)?.value ?: outcome).let { (it as? ResultFailure)?.exception }

        @JvmStatic
        fun exceptionOf(outcome: Any?): Throwable? = exceptionOrNull(outcome)
    }
}
