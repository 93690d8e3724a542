package unnamed

import java.io.Serializable

/** A failed outcome carried as a plain value, the way Kotlin's Result boxes a failure. */
data class ResultFailure(@JvmField val exception: Throwable) : Serializable {
    override fun toString(): String = "Failure($exception)"
}
