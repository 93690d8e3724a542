/*
 * Holds a shorts channel list's state as flows that observers read, and changes that state through
 * jobs launched in viewModelScope. Two collect jobs start at construction, position and page-index
 * changes each launch their own job, and the companion's applyFilter rewrites the selection map
 * directly.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import java.util.HashMap
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ChannelListViewModel(
    val repository: ShortsRepository,
    val callback: ShortsAnalytics,
) : BaseViewModel() {

    // 채널 목록
    val _channels: MutableStateFlow<List<ShortsContent>> = MutableStateFlow(emptyList<ShortsContent>())
    /**
     * Returns the same object as _channels, typed as StateFlow, so callers see every update but
     * cannot assign to it without a cast.
     */
    val channels: StateFlow<List<ShortsContent>> get() = _channels

    // 마지막 포지션
    val _lastPosition: MutableStateFlow<Int> = MutableStateFlow(-1)

    // 마지막 페이지
    val _lastPage: MutableStateFlow<Int> = MutableStateFlow(-1)
    val lastPage: StateFlow<Int> get() = _lastPage

    val _requestId: MutableStateFlow<Int> = MutableStateFlow(-1)

    val _pendingId: MutableStateFlow<Int> = MutableStateFlow(-1)

    // The media codes of the chain's items that carry a filter (ShortsChainCollector adds them)
    val _loadState: MutableStateFlow<List<String>> = MutableStateFlow(emptyList<String>())
    val loadState: StateFlow<List<String>> get() = _loadState
    val isLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isRefreshing: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * An alias of isRefreshing, not a second flow: both names reach one object.
     */
    val _isRefreshing: MutableStateFlow<Boolean> get() = isRefreshing
    val initialState: MutableSharedFlow<Any?> = MutableSharedFlow()

    val _eventsFlow: MutableSharedFlow<Unit> = EventStreams.create(0, 0, null, 7)

    val _stateFlow: MutableSharedFlow<Unit> = EventStreams.create(0, 0, null, 7)

    val _commandFlow: MutableSharedFlow<Unit> = EventStreams.create(0, 0, null, 7)

    // 선택 상태 Map<channelId, Boolean>
    val _selection: MutableStateFlow<HashMap<String, Boolean>> = MutableStateFlow(HashMap<String, Boolean>())

    val totalCount: MutableStateFlow<Long> = MutableStateFlow(0L)

    val currentFilter: MutableStateFlow<Set<String>> = MutableStateFlow(emptySet<String>())

    // The chain page's states (ShortsPageContent draws its page from them)
    val contentState: MutableStateFlow<ContentState> = MutableStateFlow(ContentLoaded)
    val playbackState: MutableStateFlow<ShortsPlayerState> = MutableStateFlow(ShortsPlayerReady)
    val isFan: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isMuted: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isPlaying: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val adultGrade: MutableStateFlow<com.ralromex.core.domain.authgate.model.AuthGate> =
        MutableStateFlow(com.ralromex.core.domain.authgate.model.AuthGate())
    val showOverlay: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Both jobs receive this view model and differ only in their final argument, 0 and 1.
     */
    init {
        SharedUtils.launch(viewModelScope, null, null, ChannelListCollectJob(this, null, 0), 3)
        SharedUtils.launch(viewModelScope, null, null, ChannelListCollectJob(this, null, 1), 3)
    }

    // 위치 업데이트
    fun updatePosition(index: Int, position: Long) {
        // Returns at once; ChannelPositionJob applies index and position later, so a read right
        // after the call may still see the old state.
        SharedUtils.launch(viewModelScope, null, null, ChannelPositionJob(this, index, position, null), 3)
    }

    // 쇼츠 인덱스 변경
    fun setIndex(pageIndex: Int) {
        SharedUtils.launch(viewModelScope, null, null, ChannelIndexJob(this, pageIndex, null, 1), 3)
    }

    companion object {
        // channels 중 하나라도 포함한 채널의 선택 상태를 status 로 바꾼다
        @JvmStatic
        fun applyFilter(
            viewModel: ChannelListViewModel,
            channels: List<String>?,
            status: Boolean,
        ) {
            // The map is copied because StateFlow emits only when the new value is unequal to the
            // old one; changing the current map in place and reassigning it would emit nothing.
            val selections = HashMap(viewModel._selection.value)

            // 선택 상태 변경
            viewModel._channels.value.forEach { channel ->
                if (channels == null || channels.isEmpty()) return@forEach

                // Example: with channels ["a", "b"], an item whose parentCodes contain "b" gets
                // selections[its mediaCode] = status, so the map is keyed by media code. Null or
                // empty channels skip every item, leaving the copy equal and emitting nothing.
                val included = channels!!.any { id ->
                    channel.parentCodes.contains(id)
                }

                if (included) {
                    selections[channel.mediaInfo.mediaCode] = status
                }
            }

            viewModel._selection.value = selections
        }
    }
}
