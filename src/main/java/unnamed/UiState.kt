package unnamed

/** The live channel detail's load state. */
sealed interface UiState

/** Loaded: [data] is the channel detail. */
class UiStateSuccess(val data: Any?) : UiState

/** Still loading. */
object UiStateLoading : UiState {
    val INSTANCE get() = this
}
