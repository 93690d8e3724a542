package unnamed

import java.io.Serializable

/** A failed result held in place of a value: callers test `is Failure2` and read the exception. */
class Failure2(@JvmField val exception: Throwable) : Serializable {
    override fun equals(other: Any?): Boolean = other is Failure2 && exception == other.exception
    override fun hashCode(): Int = exception.hashCode()
    override fun toString(): String = "Failure($exception)"
}
