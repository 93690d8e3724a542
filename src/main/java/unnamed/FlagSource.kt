package unnamed

import java.io.Serializable

/** A stored flag read as a result value: the flag, or a Failure2 when the read failed (ComposeHelpers.unwrapResultOrDefault). */
interface FlagSource {
    fun current(): Serializable
}
