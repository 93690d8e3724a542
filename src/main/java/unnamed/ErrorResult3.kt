/*
 * Failure ResultState that carries the thrown error for display or handling.
 */
package unnamed

data class ErrorResult3(val throwable: Throwable) : ResultState {
    override fun toString(): String = "Error(throwable=${this.throwable})"
}
