package unnamed

/** A chat command that failed: the error it failed with, and whether that came from the fallback API. */
class FailureResult @JvmOverloads constructor(@JvmField val error: Throwable, @JvmField val fromFallbackApi: Boolean = false) {
    override fun toString(): String = "Failure(error=$error, fromFallbackApi=$fromFallbackApi)"
}
