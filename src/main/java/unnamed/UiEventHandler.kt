/*
 * Lets one collector serve many unrelated screens by pairing a target object with an integer kind.
 * emit switches on the kind and casts both the target and the emitted value to the types that
 * branch expects. A wrong type fails that cast with a ClassCastException. Branches update state
 * with compare-and-set retry loops, resize bottom sheets for large or landscape screens, forward
 * values to other collectors or channels, show dialogs, or finish activities. Launch commands,
 * indexed values and session states go through the helper methods at the end.
 */
package unnamed

import android.os.Build
import android.view.View
import android.webkit.WebView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.ralromex.account.customercenter.inquiry.MyCustomerQnaWriteActivity
import com.ralromex.account.profile.reset.contract.popup.PopUpResult
import com.ralromex.core.domain.authgate.model.AuthGate
import com.ralromex.core.domain.config.type.WebViewUrlType
import com.ralromex.core.domain.home.model.popup.BackOfficeItem
import com.ralromex.core.domain.home.model.popup.BackOfficeStateBase
import com.ralromex.core.domain.home.model.popup.DarkPatternExpiryItem
import com.ralromex.core.domain.home.model.popup.DarkPatternNone
import com.ralromex.core.ui.dialog.model.TdsDialogData
import com.ralromex.core.ui.model.UiText
import com.ralromex.download.root.DownloadActivity
import com.ralromex.logger.TvingLog
import com.ralromex.logger.getStringPrintStackTrace
import com.ralromex.onboarding.host.OnBoardingLoginActivity
import com.ralromex.player.DownloadPlayerActivity
import com.ralromex.web.scaleup.type.WebViewType
import net.cj.cjhv.gs.tving.R
import unnamed.SheetErrorDialogEvent as ShowErrorDialog

/**
 * Flow collector shared by several screens; [kind] selects which handler runs for [target].
 */
class UiEventHandler(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : FlowCollector2<Any?> {

    /**
     * Wraps a plain FlowCollector with kind 5, which forwards every value to it unchanged.
     */
    constructor(transform: kotlinx.coroutines.flow.FlowCollector<Any?>) : this(transform, 5)

    /**
     * Kind 13 and any number not listed fall to the else branch, which expects a ScreenState value
     * and a PlayerBottomSheetFragment target.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> throw IllegalStateException("UiEventHandler case 0 is a library lambda (compose foundation's stylus-handwriting trigger): see UiEventHandlerLibraryCopy.kt")

            // Kind 1 passes each launch command to collectCommand, which picks the browser or app
            // path.
            1 -> return collectCommand(
                command = value as LaunchCommand,
                fragment = target as BlockedRegionHolder
            )

            2 -> {
                // The Boolean is only type-checked. Both true and false send OpenAppCommand to the
                // target's command flow.
                value as Boolean
                (target as BlockedRegionEventSink).commands.emit(OpenAppCommand)
                return Unit

            }

            // Kind 3 expects the target to be a Pair of a handler and a collector; see
            // collectIndexed.
            3 -> return collectIndexed(
                indexedValue = value as IndexedValue<*>
            )

            4 -> {
                // Only TriggerFired runs the Runnable; any other TriggerEvent is dropped.
                if ((value as TriggerEvent) is TriggerFired) (target as Runnable).run()
                return Unit

            }

            5 -> {
                (target as kotlinx.coroutines.flow.FlowCollector<Any?>).emit(value)
                return Unit

            }

            6 -> {
                val runner = target as CoroutineRunner
                // The runner's job is entered again on every value unless its current state is
                // InactiveState.
                if (runner.stateHolder.current() !is InactiveState) {
                    CoroutineRunner.tryEnterJob(runner, true)
                }
                return Unit

            }

            7 -> {
                val scrollState = value as PortraitWindowInsetsState
                val contents = (target as DownloadActivity).contents
                // Kind 7 passes the bottom inset of each insets state to the download screen's
                // contents view.
                ColorUtils.applyInsets(contents, null, scrollState.insets.bottom)
                return Unit

            }

            8 -> {
                val screen = value as ScreenState
                val f = target as ScreenStateController
                val resources = f.resources
                val sc = ColorLocals.current
                // Kind 8 keeps -1 (MATCH_PARENT) unless a case applies, and large screen is
                // checked first. A large landscape screen therefore gets the large width, a phone
                // in landscape gets the land width, and a phone in portrait stays full width.
                var newWidth = -1
                if (screen.isLargeScreen) {
                    newWidth = resources.getDimensionPixelSize(R.dimen.content_menu_bottom_sheet_width_large)
                } else if (screen.orientation == ScreenOrientation.LANDSCAPE) {
                    newWidth = resources.getDimensionPixelSize(R.dimen.content_menu_bottom_sheet_width_land)
                }

                // If the fragment has no dialog or the sheet view is missing, the width is left
                // unchanged.
                val sheet = f.dialog?.findViewById<View>(R.id.design_bottom_sheet)
                if (sheet != null) {
                    val params = sheet.layoutParams
                    // The params are reassigned so the width change triggers a relayout.
                    if (params != null) {
                        params.width = newWidth
                        sheet.layoutParams = params
                    }
                }
                return Unit

            }

            9 -> {
                TvingLog.d("DownloadPlayerActivity", "close requested", 3)
                if (!StringUtils2.isBlankText("close requested")) {
                    try {
                        // The log call is wrapped so that a Crashlytics IllegalStateException does
                        // not stop the activity from finishing below.
                        Firebase.crashlytics.log("DownloadPlayerActivity> close requested")
                    } catch (ignored: IllegalStateException) {
                    }
                }
                (target as DownloadPlayerActivity).finish()
                return Unit

            }

            10 -> {
                val tooltipBg = value as Boolean
                val holder = target as TooltipStateHolder
                // Kind 10 writes each Boolean into the tooltip visibility state.
                holder.tooltipVisible.updateState(null, tooltipBg)
                return Unit

            }

            11 -> {
                val watchLogResource = value as DownloadWatchLogResource
                val viewModel = target as ProgramPlayerViewModel
                val _uiState = viewModel.pendingState
                val _isPlayReady = viewModel.loadingState
                // Kind 11 uses the resource type to pick the branch. Error clears the loading flag
                // and Loading sets it. Any other type changes nothing.
                if (watchLogResource is ResourceSuccess) {
                    val data = watchLogResource.data
                    TvingLog.d("EpisodePlayListViewModel", "getEpisodes: $data")
                    val _currentVodIndex = viewModel.indexState
                    var sucData: EpisodePage
                    // Retry loop that keeps trying until the append wins against concurrent
                    // writers. For example, pending [a, b] and a page with items [c] become [a, b,
                    // c]. The current value must be a Collection, or the cast throws.
                    do {
                        val oldValue = _uiState.value
                        val current = _uiState.value as Collection<*>
                        sucData = data as EpisodePage
                    } while (!_uiState.compareAndSet(oldValue, current + sucData.items))
                    // hasMore is copied from the last page received, so the next request knows
                    // whether more episodes remain.
                    viewModel.hasMore = sucData.hasMore
                    // The index advances by one for each successful page, for example 2 becomes 3.
                    while (true) {
                        val index = _currentVodIndex.value
                        if (_currentVodIndex.compareAndSet(index, (_currentVodIndex.value as Number).toInt() + 1)) break
                    }
                    // Loading ends only after the items, hasMore and the index have been updated.
                    while (true) {
                        val ready = _isPlayReady.value
                        if (_isPlayReady.compareAndSet(ready, false)) break
                    }
                } else if (watchLogResource is ResourceError) {
                    TvingLog.d("EpisodePlayListViewModel", "getEpisodes: " + watchLogResource.throwable?.message)
                    while (true) {
                        val ready = _isPlayReady.value
                        if (_isPlayReady.compareAndSet(ready, false)) break
                    }
                } else if (watchLogResource is ResourceLoading) {
                    TvingLog.d("EpisodePlayListViewModel", "get Episodes: Loading")
                    while (true) {
                        val ready = _isPlayReady.value
                        if (_isPlayReady.compareAndSet(ready, true)) break
                    }
                }
                return Unit

            }

            12 -> {
                val emitter = target as BackgroundEmitter
                // Kind 12 hands each value to an EmitTask that runs on the emitter's own
                // dispatcher.
                CoroutineLauncher.withContext(
                    emitter.dispatcher,
                    EmitTask(emitter, value, null, 7)
                )
                return Unit

            }

            14 -> {
                // Kind 14 acts only for states that compare at or below CREATED; later states are
                // ignored.
                if ((value as LifecycleState).compareTo(LifecycleState.CREATED) <= 0) {
                    val observer = target as ListItemObserver
                    val controller = observer.controller
                    val item = controller.current()
                    // An item is released only if one is current, but the controller's state is
                    // cleared either way.
                    if (item != null) {
                        val releaser = ServiceLookup.paramCaching(observer, LocalKeys.itemReleaser) as ItemReleaser
                        releaser.release(item)
                    }
                    (controller.state as MutableValue<Any?>).value = null
                }
                return Unit

            }

            15 -> {
                val viewModel = target as DarkPatternPopUpViewModel
                val result = value as Result<*>
                // The popup is passed to onPopUpResult before popUpState is updated. A null
                // success value fails the cast, and an unknown subtype throws
                // NoWhenBranchMatchedException.
                if (result.isSuccess) {
                    val backOfficeItem = result.getOrNull() as BackOfficeStateBase
                    val finalValue: PopUpResult = when (backOfficeItem) {
                        is BackOfficeItem -> PopUpResult.ShowBackOfficePopUp(backOfficeItem.popUp)
                        is DarkPatternAgreement -> PopUpResult.ShowDarkPatternAgreementPopUp(backOfficeItem.popUp)
                        is DarkPatternExpiryItem -> PopUpResult.ShowDarkPatternExpiryPopUp(backOfficeItem.next)
                        is DarkPatternNone -> PopUpResult.Nothing
                        else -> throw NoWhenBranchMatchedException()
                    }
                    viewModel.onPopUpResult(finalValue)
                    viewModel.popUpState.value = finalValue
                }
                val throwable = result.exceptionOrNull()
                if (throwable != null) {
                    // Only ServerErrorException posts a message to the UI, using an empty one when
                    // the server gave none. Every failure is logged.
                    if (throwable is ServerErrorException) {
                        val message = throwable.errorMessage ?: ""
                        DarkPatternPopUpViewModel.postError(viewModel, message)
                    }
                    TvingLog.e(throwable.getStringPrintStackTrace())
                }
                return Unit

            }

            16 -> {
                (target as IntroEventSource).events.emit(RefreshRequested)
                return Unit

            }

            17 -> {
                val state = value as ScheduleChannelListState
                ((target as ScheduleNavigator).channelListState as MutableValue<Any?>).value = state
                return Unit

            }

            18 -> {
                // SuspendLambdaDispatch collects the live detail view model's player-state events with this kind.
                val uiState = (target as LiveDetailViewModel)._playerState
                // Each event swaps in a fresh AuthGate and keeps the other player fields via copy.
                // The loop retries if another writer changed the state in between.
                while (true) {
                    val current = uiState.value
                    if (uiState.compareAndSet(current, (current as LivePlayerUiState).copy(authGate = AuthGate()))) break
                }
                return Unit

            }

            19 -> {
                val uiState = (target as AuthGateSheetViewModel).uiState
                // Same reset as kind 18, applied to the auth gate sheet's UI state.
                while (true) {
                    val current = uiState.value
                    if (uiState.compareAndSet(current, (current as AuthGateSheetUiState).copy(authGate = AuthGate()))) break
                }
                return Unit

            }

            20 -> {
                val scroller = target as androidx.compose.foundation.lazy.LazyListState
                val saver = androidx.compose.foundation.lazy.LazyListState.Saver
                // Kind 20 scrolls the list back to its first item with no offset whenever any
                // value arrives.
                scroller.scrollToItem(0, 0)
                return Unit

            }

            21 -> {
                val error = value as ErrorResult3
                val throwable = error.throwable
                FirebaseCrashlytics.getInstance().recordException(throwable)
                TvingLog.e(throwable.getStringPrintStackTrace())
                val events = (target as PlayerBottomSheetFragment).events
                // The dialog offers a retry only for a RetryableException. Every error is recorded
                // in Crashlytics and logged before the dialog event.
                val retryable = error.throwable is RetryableException
                events.emit(ShowErrorDialog(ErrorDialogState(retryable)))
                return Unit

            }

            22 -> {
                // Kind 22 converts any Number to Float, so an Int 1 becomes 1.0f progress.
                val progress = (value as Number).toFloat()
                (target as ProgressAnimatorHost).animator.setProgress(progress)
                return Unit

            }

            23 -> {
                val result = value as QnaResult
                val activity = target as MyCustomerQnaWriteActivity
                if (result is QnaShowMessage) {
                    val message = activity.getString(result.messageRes)
                    val finishOnConfirm = result.finishOnConfirm
                    // The dialog is shown only while the fragment manager has not saved its state.
                    if (!activity.supportFragmentManager.isStateSaved) {
                        val title = TdsDialogData.Title(message, false)
                        // finishOnConfirm decides whether confirming the dialog also closes the
                        // activity.
                        val onConfirm = QnaConfirmAction(finishOnConfirm, activity, 4)
                        val dialogData = TdsDialogData(
                            title = title,
                            primaryButtonAction = TdsDialogData.ButtonAction(
                                UiText.Res(R.string.common_confirm),
                                onConfirm
                            ),
                        )
                        val dialog = TdsDialogFactory.create(dialogData)
                        dialog.show(
                            activity.supportFragmentManager,
                            "TdsDialog"
                        )
                    }
                } else if (result == QnaFinish) {
                    activity.finish()
                }
                return Unit

            }

            24 -> {
                val hasFocus = value as Boolean
                (target as WebView).scrollTo(0, 0)
                return Unit

            }

            25 -> {
                (target as SortableListState).sortList.invoke()
                return Unit

            }

            26 -> {
                // Kind 26 uses the top inset of the insets state as the new height of the host
                // fragment's view.
                val keyboardHeight = (value as PortraitWindowInsetsState).insets.top
                val binding2 = (target as OnBoardingLoginActivity).binding
                (binding2.hostFragment as View).layoutParams.height = keyboardHeight
                return Unit

            }

            27 -> return collectState(
                state = value as SessionState
            )

            28 -> {
                (target as kotlinx.coroutines.channels.SendChannel<Unit>).trySend(value as Unit)
                return Unit

            }

            else -> {
                val asc = value as ScreenState
                // Every player sheet (PlayerBottomSheetFragment's view job) is sized here.
                val dialog = target as PlayerBottomSheetFragment
                val resources = dialog.resources
                // -1 is MATCH_PARENT; as in kind 8, the params are reassigned so the width change
                // triggers a relayout.
                var _frameWidth = -1

                // As in kind 8, large screen wins over landscape, and portrait on a normal screen
                // keeps MATCH_PARENT.
                if (asc.isLargeScreen) {
                    _frameWidth = resources.getDimensionPixelSize(R.dimen.player_bottom_sheet_width_large)
                } else if (asc.orientation == ScreenOrientation.LANDSCAPE) {
                    _frameWidth = resources.getDimensionPixelSize(R.dimen.player_bottom_sheet_width_land)
                }

                // A missing dialog or sheet view leaves the width unchanged.
                val bottomSheet = dialog.dialog?.findViewById<View>(R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    val params = bottomSheet.layoutParams
                    params.width = _frameWidth
                    bottomSheet.layoutParams = params
                }
                return Unit

            }
        }
    }

    /**
     * Kind 27 forwards each session state to the forwarder's flow. Only ClosedSendChannelException
     * is caught; any other exception reaches the upstream collector.
     */
    suspend fun collectState(state: SessionState) {
        try {
            (target as SessionForwarder).flow.emit(state)
        } catch (e: kotlinx.coroutines.channels.ClosedSendChannelException) {
            // A failed send is ignored.
        }
    }

    /**
     * The Pair's collector receives the value before its handler does. If that emit throws, the
     * handler is never called.
     */
    suspend fun collectIndexed(indexedValue: IndexedValue<*>) {
        val state = (target as Pair<*, *>).second as kotlinx.coroutines.flow.FlowCollector<Any?>
        state.emit(indexedValue)
        ((target as Pair<*, *>).first as IndexedValueHandler).handle(indexedValue)
    }

    private fun collectCommand(command: LaunchCommand, fragment: BlockedRegionHolder) {
        // Only the two command types below are acted on; any other LaunchCommand is ignored.
        when (command) {
            is OpenBrowserCommand -> collectCommandToOpenBrowser(fragment)
            is OpenAppCommand -> collectCommandToOpenApp(fragment)
        }
    }

    private fun collectCommandToOpenApp(fragment: BlockedRegionHolder) {
        // A fragment with no activity does nothing. Otherwise the host activity restarts with its
        // own intent, so its data and extras survive.
        val activity = fragment.activity ?: return
        val navigator = fragment.navigator
        val hostActivity = ActivityUtils.findActivity(activity)
        if (hostActivity != null) {
            ActivityRestarter.restart(hostActivity, hostActivity.intent)
        }
    }

    private fun collectCommandToOpenBrowser(fragment: BlockedRegionHolder) {
        // A URL lookup error is logged and yields an empty string. An empty URL opens nothing, so
        // the web view opens only for a non-empty account-selection URL.
        val activity = fragment.activity ?: return
        val navigator = fragment.navigator
        val urlResult = navigator.urlRepository.getUrl(WebViewUrlType.AccountSelection)
        urlResult.exceptionOrNull()?.let { TvingLog.e(it) }
        val url = urlResult.asStringOrEmpty()
        if (url.isNotEmpty()) {
            activity.goToWebView(url, WebViewType.ACCOUNT_SELECTION)
        }
    }
}
