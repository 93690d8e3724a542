/*
 * Carries one failure as both a load result and a UI state, printed as Error(exception=...).
 */
package unnamed

data class ErrorState(val exception: Throwable) : LoadResult, LiveUiState {
    override fun toString(): String {
        return "Error(exception=$exception)"
    }
}
