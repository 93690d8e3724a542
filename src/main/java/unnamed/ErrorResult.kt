/*
 * Wraps a throwable so one failure value can be used as both a GameState and a ContentResource.
 */
package unnamed

data class ErrorResult(val throwable: Throwable) : GameState, ContentResource {
    override fun toString(): String = "Error(throwable=$throwable)"
}
