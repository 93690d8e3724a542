package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@Suppress("UNCHECKED_CAST")
class ProgramPlayerViewModel(
  savedStateHandle: SavedStateHandle,
  val programRepository: EpisodeListLoader,
  private val programSource: PlayerSettings,
  val analytics: BillingWebBridge,
) : BaseViewModel() {

  /**
   * Missing arguments fall back to an empty string or false, never null.
   */
  val programCode: String = savedStateHandle["ARG_PROGRAM_CODE"] ?: ""
  val order: String = savedStateHandle["ARG_ORDER"] ?: ""
  val mediaCode: String = savedStateHandle["ARG_MEDIA_CODE"] ?: ""
  val isFreeUser: Boolean = savedStateHandle["ARG_IS_FREE_USER"] ?: false

  val pendingState = MutableStateFlow<Any>(emptyList<Episode2>())
  var shouldLoad = true
  /** Whether the program has more episode pages to load. */
  var hasMore = true
  /**
   * The first value of auto-next play is read once from the stored preference.
   */
  val playingState = MutableStateFlow(
    programSource.autoNextPlayRef.value
  )
  val playingFlow: StateFlow<Boolean> = playingState

  /** The continue-play switch: shown at once and stored as the player's auto-next-play setting. */
  fun setContinuePlay(enabled: Boolean) {
    playingState.value = enabled
    programSource.setAutoNextPlay(enabled)
  }
  val indexState = MutableStateFlow(0)
  val loadingState = MutableStateFlow(false)

  /**
   * Both derived flows stay active for 5 seconds after the last subscriber leaves, which survives
   * short configuration changes.
   */
  val loadingFlow = combine(
    loadingState,
    indexState,
    LoadingStateCombiner(3, null) as suspend (Boolean, Int) -> Boolean,
  ).stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

  val stateFlow = combine(
    pendingState,
    indexState,
    ProgramListCombiner(this, null, 2) as suspend (Any, Int) -> Any,
  ).stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList<EpisodeItemUiState>())

  /** Loads the next page of episodes (the sheet asks when its load-more item shows), unless one is loading or none is left. */
  fun loadMore() {
    if (hasMore && !loadingState.value) {
      viewModelScope.launch(block = SuspendLambdaDispatch(this, null, 13) as suspend CoroutineScope.() -> Unit)
    }
  }

  init {
    // shouldLoad is always true at this point, so the first load is always launched.
    if (shouldLoad) {
      viewModelScope.launch(block = SuspendLambdaDispatch(this, null, 13) as suspend CoroutineScope.() -> Unit)
    }
  }
}
