/*
 * A flow collector whose mode decides what happens to each emitted value. Mode 0 forwards a
 * successful feed to toastEvents, mode 1 hands the resource to handleResponse, mode 2 resets the
 * auth gate and builds a URL from errorMessage, and modes 3 and 4 call applyFilter with false and
 * true. Any other mode forwards a successful feed to feedEvents. On success, handleResponse writes
 * the feed into many view-model state holders and merges the feed's items into the existing
 * playlist, history, selections and preload states without overwriting earlier entries.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.ralromex.core.domain.authgate.model.AuthGate
import com.ralromex.logger.TvingLog
import com.ralromex.player.core.domain.player.PlayerError
import kotlinx.coroutines.launch

class ShortsFeedCollector(val viewModel: ShortsViewModel, val mode: Int) : FlowCollector2<Any?> {

    suspend fun handleResponse(response: Resource?) {
        val vm = viewModel
        when (response) {
            is ResourceSuccess -> {
                val feed = response.data as ShortsFeed
                val categories = feed.categories as List<ShortsCategory>
                val items = feed.items as List<ShortsContent>
                TvingLog.d("shorts api response authgate = ${feed.authGateInfo}")

                // gate is null when authGateInfo is null, and the line below then stores a default
                // AuthGate. authGateInfo must be a Map, or the cast throws.
                val gate = feed.authGateInfo?.let { vm.store.parseAuthGate(it as Map<String, *>) }
                vm.authGate.value = gate ?: AuthGate()
                TvingLog.d("ShortsPlayer", "ShortsFeed: authGate = $gate")

                vm.pendingActions.value = categories
                // find returns the first selected category, or null when none is selected.
                vm.selectedPlaylistId.value = categories.find { action -> action.isSelected }

                // Null URLs and ids are stored as empty strings.
                vm.searchQuery.value = feed.nextApiUrl ?: ""
                vm.keyword.value = feed.refreshApiUrl ?: ""
                vm.errorText.value = feed.threadId ?: ""

                vm.shortsId = feed.bandModel
                vm.title = feed.abtestGroup

                vm.isRefreshing.value = false

                // 미디어 URL이 비어있는 아이템은 재생 불가하므로 재생 리스트에서 제외한다.
                // 단, 시청 등급 제한/어린이 시청 불가 오류가 있는 아이템은 유지한다.
                val playableItems = items.filter { item ->
                    (!item.mediaInfo.contentUrl.isNullOrBlank() ||
                            item.error is PlayerError.RestrictedByContentRating ||
                            item.error is PlayerError.NotAllowedToChildren)
                }
                // Example: with 10 items, 3 of which have a blank contentUrl and neither rating
                // error, 7 remain, filteredCount is 3 and a warning is logged.
                val filteredCount = items.size - playableItems.size
                if (filteredCount > 0) {
                    TvingLog.w("ShortsPlayer", "fetchShortsFeed :: filtered out $filteredCount unplayable items with empty contentUrl")
                }

                // The mediaCodes of playable items with a non-null filter are appended to history.
                // toSet keeps the first occurrence in order, so [a, b] plus [b, c] gives [a, b,
                // c].
                vm.history.value = (vm.history.value + playableItems.filter { item -> item.filter != null }.map { item -> item.mediaInfo.mediaCode }).toSet().toList()

                with(vm.playlistItems) {
                    // distinctBy keeps the first item for each mediaCode, so an existing item wins
                    // over a new one with the same code.
                    val newPlaylistItems = value.plus(playableItems)
                        .distinctBy { item -> item.mediaInfo.mediaCode }
                    // The old list is used only for the log line below.
                    val oldPlaylistItems = value.distinctBy { item -> item.mediaInfo.mediaCode }
                    TvingLog.d("ShortsPlayer", "fetch shorts items with = ${oldPlaylistItems.size}개 ${playableItems} ")
                    value = newPlaylistItems
                }

                with(vm.itemSelections) {
                    val newSelections = HashMap<String, Boolean>(value)
                    playableItems.forEach { item ->
                        val id = item.mediaInfo.mediaCode
                        // Existing selections are left as they are. A null isFan is stored as
                        // false.
                        if (!newSelections.containsKey(id)) {
                            newSelections[id] = item.isFan == true
                        }
                    }
                    value = newSelections
                }

                with(vm.locale) {
                    // The loop walks the merged playlist, so index is each item's position in the
                    // whole list. Items that already have a state keep it.
                    val states = (value as Map<String, PreloadState>).toMutableMap()
                    vm.playlistItems.value.forEachIndexed<ShortsContent> { index, item ->
                        val id = item.mediaInfo.mediaCode
                        if (!states.containsKey(id)) {
                            states[id] = PreloadState(PreloadStatus.IDLE, 0f, item.title, index)
                        }
                    }
                    value = states
                }
            }

            is ResourceError -> {
                val error = response.throwable
                TvingLog.d("ShortsPlayer", "fetch shorts error = $error")
                TvingLog.d("ShortsPlayer", "onErrorInvoked = ${error?.message}")
                // The error handler is launched in viewModelScope, so isRefreshing is cleared
                // without waiting for executeOnError to finish.
                vm.viewModelScope.launch { vm.executeOnError(error) }
                vm.isRefreshing.value = false
            }

            is ResourceLoading -> {
            }

            else -> ErrorReporter2.reportUnreachable()
        }
    }

    override suspend fun emit(value: Any?) {
        val mode = this.mode
        // Modes 0 and 5 or higher ignore ResourceLoading and report any resource of an unknown
        // type as unreachable.
        if (mode != 0) {
            if (mode != 1) {
                if (mode != 2) {
                    if (mode == 3) {
                        this.viewModel.applyFilter(value as List<String>?, false)
                    } else if (mode == 4) {
                        this.viewModel.applyFilter(value as List<String>?, true)
                    } else {
                        val resource = value as Resource?
                        if (resource is ResourceSuccess) {
                            this.viewModel.feedEvents.emit(resource.data as ShortsFeed)
                        } else if (resource is ResourceError) {
                            TvingLog.e("ShortsPlayer", "error = ${resource.throwable}")
                        } else if (resource !is ResourceLoading) {
                            ErrorReporter2.reportUnreachable<Unit>()
                        }
                    }
                } else {
                    // errorMessage is read and cleared before the URL is built, so a message is
                    // used only once. A null message is passed as an empty string.
                    this.viewModel.let {
                        it.authGate.value = AuthGate()
                        val errorMessage = it.errorMessage
                        it.errorMessage = null;
                        val buildPlaylistUrl = ShortsViewModel.buildPlaylistUrl(errorMessage ?: "", "");
                        // errorCode is updated only when the built URL is non-empty.
                        if (buildPlaylistUrl.length > 0) {
                            it.errorCode.value = buildPlaylistUrl;
                        }
                    }
                }
            } else {
                this.handleResponse(value as Resource?)
            }
        } else {
            val resource = value as Resource?
            if (resource is ResourceSuccess) {
                this.viewModel.toastEvents.emit(resource.data as ShortsFeed)
            } else if (resource is ResourceError) {
                TvingLog.e("ShortsPlayer", "error = ${resource.throwable}")
            } else if (resource !is ResourceLoading) {
                ErrorReporter2.reportUnreachable<Unit>()
            }
        }
    }
}
