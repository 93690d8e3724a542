package unnamed

/**
 * The label printed is Error rather than the class name, so logs show Error(throwable=...).
 */
data class ErrorResult(val throwable: Throwable) : GameState {
    override fun toString(): String = "Error(throwable=$throwable)"
}
