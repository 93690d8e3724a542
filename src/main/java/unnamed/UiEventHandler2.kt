/*
 * Collects values from flows and sends each to one of seven handlers chosen by branchId, casting
 * the four untyped slots to what that handler needs. Branch 0 starts or stops a preview, 1 folds
 * download events into a cached list and emits the result, 2 and 3 turn live-screen events into
 * navigation, view-model calls and launched content tasks, 4 spreads pull-refresh fields over four
 * writable states, 5 flushes pending items, and any other id records which half of a list is
 * showing and forwards a list action. A slot or value of the wrong type fails its cast inside
 * emit.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

import com.ralromex.core.domain.authgate.model.AuthGate
import com.ralromex.core.domain.authgate.model.AuthGateAction
import com.ralromex.logger.TvingLog

import java.util.Objects

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector shared by several screens.
 *
 * [branchId] selects the handler; each handler reads the four captured values in its own way.
 */
class UiEventHandler2(
    val branchId: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
) : FlowCollector<Any?> {
    /**
     * Handles one value per call. Apart from the dial handler's catch, any cast failure or
     * exception from a called method propagates out of emit and so out of the collecting flow.
     */
    override suspend fun emit(value: Any?) {
        // Fallback log text for an error whose throwable has no message; it is built on every
        // call, though only branches 2 and 3 read it.
        val unknownErrorMessage = "\uc54c \uc218 \uc5c6\ub294 \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."
        when (this.branchId) {
            // Slots here: first the view state, second the preview target, third the compose
            // holder, fourth the preview effects. The value must be a non-null Boolean or the cast
            // throws.
            0 -> {
                val holder = this.third as ComposeHolderN
                val lifecycleController = this.first as ViewState
                // The playable check runs only when the flag is true. A false flag, or a true flag
                // on a state that is not playable, goes to stop instead.
                if (value as Boolean && lifecycleController.isPlayable()) {
                    // updatePreview() runs on the holder as an argument, before start is entered,
                    // and its result is handed in alongside the holder's startVideoPreview value.
                    PreviewPlayback.start(
                        this.second as PreviewTarget,
                        lifecycleController,
                        holder.updatePreview(),
                        this.fourth as PreviewEffects,
                        holder.startVideoPreview,
                    )
                } else {
                    PreviewPlayback.stop(lifecycleController)
                }
            }

            // Slots here: first the repository, second the collector that receives the list, third
            // the program code this collector follows, fourth the cached list that the calls below
            // work on.
            1 -> {
                val event = value as DownloadEvent
                val repository = this.first as DownloadRepository
                val cachedItemsState = this.second as FlowCollector<Any?>
                val programCode = this.third as String
                val cachedItems = this.fourth as List<Any?>
                val message =
                    "onEventCollectedOnEpisodeItems() called with: " +
                        "programCode = $programCode, " +
                        "cachedItems = ${cachedItems.size}, event = $event"
                // The debug line goes out only once LoggerHolder has an instance; the message
                // string is built either way.
                if (LoggerHolder.instance != null) {
                    TvingLog.d("DownloadRepository", message, 3)
                }

                // Update and add events for another program code fall through untouched, a reset
                // applies whatever the program, and idle does nothing; every case still reaches
                // the emit at the end.
                when (event) {
                    is DownloadItemUpdated -> {
                        if (event.programCode == programCode) {
                            repository.applyUpdate(cachedItems, event)
                            val downloadItem = event.state
                            // Sorting follows the update so that the new state takes part in the
                            // order. It happens only for a completed or failed state with at least
                            // two items, so progress updates keep the current order.
                            if (
                                (downloadItem is DownloadCompleted || downloadItem is DownloadFailed) &&
                                cachedItems.size > 1
                            ) {
                                ListSorting.sort(SortComparator(24), cachedItems)
                            }
                        }
                    }

                    is DownloadItemAdded -> {
                        if (event.programCode == programCode) {
                            repository.applyAddition(cachedItems, event)
                        }
                    }

                    is DownloadListReset -> {
                        // The reset goes through a type-level call on DownloadRepository with the
                        // cached list, not through the captured repository instance.
                        DownloadRepository.reset(cachedItems)
                    }

                    is DownloadIdle -> Unit
                }

                // Runs after every event, idle included, so the collector receives the list's
                // contents even when nothing changed; the list passes through
                // CollectionMaxUtil.toList first.
                cachedItemsState.emit(CollectionMaxUtil.toList(cachedItems))
            }

            // Slots here: first the live fragment, second a readable state holding the
            // pull-refresh state, third the scope for content tasks, fourth the content action
            // handler. Every event is dropped while a refresh is in progress.
            2 -> {
                val event = value as LiveEvent
                // Read anew for each event, so the refresh check reflects the state at the moment
                // the event arrives; any other value type fails the cast.
                val uiState = (this.second as ReadableState).value as PullRefreshState
                if (uiState.isRefreshing) {
                    // skip on refresh
                } else {
                    val fragment = this.first as LiveFragment
                    val scope = this.third as CoroutineScope
                    val actionHandler = this.fourth as ContentActionHandler
                    when (event) {
                        is ShowToast -> {
                            // requireContext throws when the fragment is not attached, and the
                            // same holds for every handler below that uses the fragment's context
                            // or activity.
                            Toast.makeText(fragment.requireContext(), event.message, Toast.LENGTH_SHORT).show()
                        }

                        is ShowError2 -> {
                            val message = event.throwable.message
                            // The error is only logged; nothing is shown to the user.
                            TvingLog.e(message ?: unknownErrorMessage)
                        }

                        is OpenLink -> {
                            val url = event.url
                            // A URL that TextChecks.isBlank rejects is opened through the link
                            // router. Otherwise the event's content code goes to the host view
                            // model with a false flag.
                            if (!TextChecks.isBlank(url)) {
                                val context: Context = fragment.requireContext()
                                LinkRouter.open(context, url)
                            } else {
                                val hostViewModel = fragment.hostViewModel()
                                val contentCode = event.contentCode
                                hostViewModel.send(ContentEvent(contentCode, false))
                            }
                        }

                        is OpenWebView -> {
                            FragmentNavigation.navigate(fragment, WebViewRoute(event.url))
                        }

                        is OpenChannel -> {
                            val navigator = fragment.liveNavigator
                            val context: Context = fragment.requireContext()
                            navigator.openChannel(context, event.channel)
                        }

                        is SelectItem -> {
                            fragment.hostViewModel().selectItem(event.item)
                        }

                        is UpdatePrimaryQuery -> {
                            val hostViewModel = fragment.hostViewModel()
                            val query = event.query
                            val state = hostViewModel.primaryQuery
                            // The compare-and-set loop always ends with query stored. It repeats
                            // only when another writer changed the value between the read and the
                            // set, so the previous value is never used.
                            do {
                                val current = state.value
                            } while (!state.compareAndSet(current, query))
                        }

                        is UpdateSecondaryQuery -> {
                            val hostViewModel = fragment.hostViewModel()
                            val query = event.query
                            val state = hostViewModel.secondaryQuery
                            // Same retrying replace as the primary query, applied to the secondary
                            // query state.
                            do {
                                val current = state.value
                            } while (!state.compareAndSet(current, query))
                        }

                        is SelectCategory -> {
                            fragment.hostViewModel().selectCategory(event.category)
                        }

                        is RequestAuthGate -> {
                            val action: AuthGateAction = event.action
                            val navigator = fragment.authGateNavigator
                            // The gate is shown on the activity's fragment manager with the
                            // event's action, the fixed "live" string and the live view model's
                            // current channel code.
                            val supportFragmentManager = fragment.requireActivity().supportFragmentManager
                            navigator.show(
                                supportFragmentManager,
                                AuthGateRequests.create(action, "live", fragment.liveViewModel().channelCode()),
                                false,
                            )
                        }

                        RefreshHost -> {
                            val hostViewModel = fragment.hostViewModel()
                            // This task runs in the scope derived from the host view model rather
                            // than the captured scope used by the content tasks below.
                            CoroutineLauncher.launch(
                                ViewModelScopes.scopeOf(hostViewModel),
                                null,
                                null,
                                HostViewModelTask(hostViewModel, null, 2),
                                3,
                            )
                        }

                        DismissOverlay -> {
                            fragment.hostViewModel().dismissOverlay()
                        }

                        OpenContentDetail -> {
                            // Only the last field, "CONTENT_DETAIL", is set; the five before it
                            // are null.
                            val request = ContentDetailRequest(null, null, null, null, null, "CONTENT_DETAIL")
                            // Content tasks launch in the captured scope with variant 0; branch 3
                            // builds the same requests but passes 1.
                            CoroutineLauncher.launch(scope, null, null, ContentActionTask(actionHandler, request, null, 0), 3)
                        }

                        is OpenContentByCode -> {
                            // The overlay is dismissed first. The request then takes the auth gate
                            // from the live view model's UI state as it is at this moment.
                            fragment.hostViewModel().dismissOverlay()
                            val request = ContentCodeRequest(
                                event.code,
                                (fragment.liveViewModel().uiState.value as LiveUiState).authGate,
                            )
                            CoroutineLauncher.launch(scope, null, null, ContentActionTask(actionHandler, request, null, 0), 3)
                        }

                        is SeekProgram -> {
                            // Seeking needs the current program's start time, so the event is
                            // dropped when there is no program or no start time. Otherwise the
                            // event position is dispatched with the start time converted by
                            // TimeConverter.toMillis.
                            val program = (fragment.liveViewModel().uiState.value as LiveUiState).currentProgram
                            if (program != null) {
                                val startTime = program.startTime
                                if (startTime != null) {
                                    val startMillis = TimeConverter.toMillis(startTime.toLong())
                                    fragment.playerViewModel().dispatch(SeekCommand(event.position, startMillis))
                                }
                            }
                        }

                        is ForwardPlayerEvent -> {
                            fragment.playerViewModel().dispatch(
                                PlayerEventCommand(event.type, event.position, event.extra),
                            )
                        }

                        is PlayContent -> {
                            // Carries every content field from the event, plus a fixed false flag
                            // and the auth gate read from the current UI state.
                            val request = ContentPlayRequest(
                                event.code,
                                event.type,
                                event.title,
                                event.imageUrl,
                                event.channelCode,
                                event.programCode,
                                false,
                                (fragment.liveViewModel().uiState.value as LiveUiState).authGate,
                            )
                            CoroutineLauncher.launch(scope, null, null, ContentActionTask(actionHandler, request, null, 0), 3)
                        }

                        is OpenAdLink -> {
                            val url = event.url
                            TvingLog.d("openAdLink() called with: url = $url")
                            // An empty URL does nothing; app links go through the in-app router
                            // and any other URL goes to the external browser. Unlike OpenLink,
                            // only emptiness is checked, so a whitespace-only URL is still opened.
                            if (url.length != 0) {
                                if (LinkChecks.isAppLink(url)) {
                                    val context: Context = fragment.requireContext()
                                    LinkRouter.open(context, url)
                                } else {
                                    val context: Context = fragment.requireContext()
                                    ExternalBrowser.open(context, url)
                                }
                            }
                        }

                        is OpenDestination -> {
                            FragmentNavigation.navigate(fragment, DestinationRoute(event.destination))
                        }

                        is DialPhone -> {
                            val phoneNumber = event.phoneNumber
                            // Opens the dialer with the number filled in instead of placing a
                            // call. Any exception from startActivity, such as no app handling
                            // DIAL, is logged with a prefix and dropped.
                            try {
                                fragment.startActivity(
                                    Intent(
                                        "android.intent.action.DIAL",
                                        Objects.requireNonNull(Uri.parse("tel:$phoneNumber")),
                                    ),
                                )
                            } catch (e: Exception) {
                                ErrorLogger.logWithPrefix("dialPhone error: ", e.message, 0, 2, null)
                            }
                        }

                        is OpenHostScreen -> {
                            fragment.hostViewModel().send(HostScreenEvent(event.screen))
                        }

                        OpenAuthGate -> {
                            val hostViewModel = fragment.hostViewModel()
                            // The auth gate is read at event time and passed on to the host view
                            // model inside an event.
                            val authGate: AuthGate = (fragment.liveViewModel().uiState.value as LiveUiState).authGate
                            hostViewModel.send(AuthGateEvent(authGate))
                        }
                    }
                }
            }

            // Same event mapping as branch 2, with two differences: the first slot is a
            // LiveRefreshFragment and content tasks get variant 1. The guard is inverted, so
            // events are handled only while a refresh is in progress and are dropped otherwise.
            3 -> {
                val event = value as LiveEvent
                val uiState = (this.second as ReadableState).value as PullRefreshState
                if (!uiState.isRefreshing) {
                    // refresh에서만
                } else {
                    // Slot meanings match branch 2 apart from the fragment type.
                    val fragment = this.first as LiveRefreshFragment
                    val scope = this.third as CoroutineScope
                    val actionHandler = this.fourth as ContentActionHandler
                    when (event) {
                        is ShowToast -> {
                            Toast.makeText(fragment.requireContext(), event.message, Toast.LENGTH_SHORT).show()
                        }

                        is ShowError2 -> {
                            val message = event.throwable.message
                            TvingLog.e(message ?: unknownErrorMessage)
                        }

                        is OpenLink -> {
                            val url = event.url
                            // Same routing as branch 2: a URL that passes the check opens through
                            // the link router, and otherwise the content code goes to the host
                            // view model.
                            if (!TextChecks.isBlank(url)) {
                                val context: Context = fragment.requireContext()
                                LinkRouter.open(context, url)
                            } else {
                                val hostViewModel = fragment.hostViewModel()
                                val contentCode = event.contentCode
                                hostViewModel.send(ContentEvent(contentCode, false))
                            }
                        }

                        is OpenWebView -> {
                            FragmentNavigation.navigate(fragment, WebViewRoute(event.url))
                        }

                        is OpenChannel -> {
                            val navigator = fragment.liveNavigator
                            val context: Context = fragment.requireContext()
                            navigator.openChannel(context, event.channel)
                        }

                        is SelectItem -> {
                            fragment.hostViewModel().selectItem(event.item)
                        }

                        is UpdatePrimaryQuery -> {
                            val hostViewModel = fragment.hostViewModel()
                            val query = event.query
                            val state = hostViewModel.primaryQuery
                            // Retries until the query is stored, as in branch 2.
                            do {
                                val current = state.value
                            } while (!state.compareAndSet(current, query))
                        }

                        is UpdateSecondaryQuery -> {
                            val hostViewModel = fragment.hostViewModel()
                            val query = event.query
                            val state = hostViewModel.secondaryQuery
                            do {
                                val current = state.value
                            } while (!state.compareAndSet(current, query))
                        }

                        is SelectCategory -> {
                            fragment.hostViewModel().selectCategory(event.category)
                        }

                        is RequestAuthGate -> {
                            val action: AuthGateAction = event.action
                            val navigator = fragment.authGateNavigator
                            val supportFragmentManager = fragment.requireActivity().supportFragmentManager
                            navigator.show(
                                supportFragmentManager,
                                AuthGateRequests.create(action, "live", fragment.liveViewModel().channelCode()),
                                false,
                            )
                        }

                        RefreshHost -> {
                            val hostViewModel = fragment.hostViewModel()
                            // The host refresh again runs in the host view model's scope,
                            // independent of the captured scope.
                            CoroutineLauncher.launch(
                                ViewModelScopes.scopeOf(hostViewModel),
                                null,
                                null,
                                HostViewModelTask(hostViewModel, null, 2),
                                3,
                            )
                        }

                        DismissOverlay -> {
                            fragment.hostViewModel().dismissOverlay()
                        }

                        OpenContentDetail -> {
                            val request = ContentDetailRequest(null, null, null, null, null, "CONTENT_DETAIL")
                            // Variant 1 here, where branch 2 launches the same request with 0.
                            CoroutineLauncher.launch(scope, null, null, ContentActionTask(actionHandler, request, null, 1), 3)
                        }

                        is OpenContentByCode -> {
                            fragment.hostViewModel().dismissOverlay()
                            val request = ContentCodeRequest(
                                event.code,
                                (fragment.liveViewModel().uiState.value as LiveUiState).authGate,
                            )
                            // Variant 1 again, launched after the overlay has been dismissed.
                            CoroutineLauncher.launch(scope, null, null, ContentActionTask(actionHandler, request, null, 1), 3)
                        }

                        is SeekProgram -> {
                            // As in branch 2, a missing program or start time drops the seek.
                            val program = (fragment.liveViewModel().uiState.value as LiveUiState).currentProgram
                            if (program != null) {
                                val startTime = program.startTime
                                if (startTime != null) {
                                    val startMillis = TimeConverter.toMillis(startTime.toLong())
                                    fragment.playerViewModel().dispatch(SeekCommand(event.position, startMillis))
                                }
                            }
                        }

                        is ForwardPlayerEvent -> {
                            fragment.playerViewModel().dispatch(
                                PlayerEventCommand(event.type, event.position, event.extra),
                            )
                        }

                        is PlayContent -> {
                            val request = ContentPlayRequest(
                                event.code,
                                event.type,
                                event.title,
                                event.imageUrl,
                                event.channelCode,
                                event.programCode,
                                false,
                                (fragment.liveViewModel().uiState.value as LiveUiState).authGate,
                            )
                            // Same play request as branch 2, launched with variant 1.
                            CoroutineLauncher.launch(scope, null, null, ContentActionTask(actionHandler, request, null, 1), 3)
                        }

                        is OpenAdLink -> {
                            val url = event.url
                            TvingLog.d("openAdLink() called with: url = $url")
                            // Only an empty URL is skipped; app links go in-app and the rest go to
                            // the external browser.
                            if (url.length != 0) {
                                if (LinkChecks.isAppLink(url)) {
                                    val context: Context = fragment.requireContext()
                                    LinkRouter.open(context, url)
                                } else {
                                    val context: Context = fragment.requireContext()
                                    ExternalBrowser.open(context, url)
                                }
                            }
                        }

                        is OpenDestination -> {
                            FragmentNavigation.navigate(fragment, DestinationRoute(event.destination))
                        }

                        is DialPhone -> {
                            val phoneNumber = event.phoneNumber
                            // Dialer failures are logged and swallowed here as well.
                            try {
                                fragment.startActivity(
                                    Intent(
                                        "android.intent.action.DIAL",
                                        Objects.requireNonNull(Uri.parse("tel:$phoneNumber")),
                                    ),
                                )
                            } catch (e: Exception) {
                                ErrorLogger.logWithPrefix("dialPhone error: ", e.message, 0, 2, null)
                            }
                        }

                        is OpenHostScreen -> {
                            fragment.hostViewModel().send(HostScreenEvent(event.screen))
                        }

                        OpenAuthGate -> {
                            val hostViewModel = fragment.hostViewModel()
                            val authGate: AuthGate = (fragment.liveViewModel().uiState.value as LiveUiState).authGate
                            hostViewModel.send(AuthGateEvent(authGate))
                        }
                    }
                }
            }

            // Spreads one pull-refresh state over four separate writable states in slot order:
            // indicator offset, refreshing flag, progress, enabled. The writes happen one after
            // another in that order.
            4 -> {
                val state = value as PullRefreshState
                (this.first as WritableState).value = state.indicatorOffset
                (this.second as WritableState).value = state.isRefreshing
                (this.third as WritableState).value = state.progress
                (this.fourth as WritableState).value = state.isEnabled
            }

            5 -> {
                // The flush runs only when the next page has not already been loaded; true skips
                // it. Slots: first a set, second the list's Item, third a list, fourth a writable
                // state, all handed to PendingItemsFlusher.
                val hasAlreadyLoadedNextPage = value as Boolean
                if (!hasAlreadyLoadedNextPage) {
                    PendingItemsFlusher.flush(
                        this.first as Set<Any?>,
                        this.second as Item,
                        this.third as List<Any?>,
                        this.fourth as WritableState,
                    )
                }
            }

            else -> {
                // Slots here: first the list's Item for the first visible index, second the
                // writable state recording the half, third the list view model, fourth a readable
                // numeric state whose half is the threshold.
                val effect = value as ListAction
                val viewModel = this.third as ListViewModel
                val firstVisibleIndex = (this.first as Item).firstVisibleItemIndex()
                // Integer halving: a value of 9 gives 4, so a first visible index of 5 counts as
                // past the middle while 4 does not. isVisible holds this threshold.
                val isVisible = ((this.fourth as ReadableState).value as Number).toInt() / 2
                val usePluginPreview = this.second as WritableState
                // Past the middle of the list the view model gets variant 1, otherwise variant 0.
                if (firstVisibleIndex > isVisible) {
                    // The state is written before the task is launched. Both paths launch in the
                    // view model's own scope and differ only in the value written and the task
                    // variant.
                    usePluginPreview.value = ScrolledPastHalf
                    CoroutineLauncher.launch(
                        ViewModelScopes.scopeOf(viewModel),
                        null,
                        null,
                        ListViewModelTask(viewModel, effect, null, 1),
                        3,
                    )
                } else {
                    usePluginPreview.value = ScrolledBeforeHalf
                    CoroutineLauncher.launch(
                        ViewModelScopes.scopeOf(viewModel),
                        null,
                        null,
                        ListViewModelTask(viewModel, effect, null, 0),
                        3,
                    )
                }
            }
        }
    }
}
