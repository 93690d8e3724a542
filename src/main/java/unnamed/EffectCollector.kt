/*
 * Routes values from collected flows into actions on a VodDetailFragment, with the constructor's
 * type deciding how each emitted value is cast and handled. For type 0 each value is a
 * VodDetailEffect. Its subclass decides whether to dispatch to the fragment's sharedViewModel,
 * show a toast or dialog, send analytics through sendEventUseCase, launch a coroutine or navigate.
 * Many branches read fragment.viewModel.uiState.value at the moment of emission and act only when
 * it is PageSourceLoaded, so an effect that arrives before the page loads is dropped. The
 * collector keeps no state of its own, and the only fragment field it writes is the toast
 * reference.
 */
package unnamed

import android.net.Uri
import android.widget.Toast
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.viewModelScope
import com.ralromex.logger.TvingLog
import com.ralromex.web.scaleup.type.WebViewType
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import net.cj.cjhv.gs.tving.R

/**
 * The type is fixed at construction, so one instance handles only one kind of value, and values of
 * another kind fail the cast in emit.
 */
class EffectCollector(val fragment: VodDetailFragment, private val type: Int) :
    FlowCollector<Any?> {
    // type 0 handles detail effects, type 1 selection events, any other type the play state
    override suspend fun emit(value: Any?) {
        // Every branch uses an `as` cast to a non-null type, so a value of the wrong type throws
        // ClassCastException and a null value throws in every branch.
        when (this.type) {
            0 -> {
                when (val effect = value as VodDetailEffect) {
                    is ChangeEpisode -> {
                        // Episode and content-code changes are only forwarded to the shared
                        // ViewModel, and this collector reads no page state for them.
                        val episodeCode = effect.episodeCode
                        TvingLog.d("handleEffect: ChangeEpisode - episodeCode=$episodeCode")
                        this.fragment.sharedViewModel.dispatch(UpdateContent(episodeCode, true))
                    }
                    is UpdateContentCode -> {
                        val sharedViewModel = this.fragment.sharedViewModel
                        sharedViewModel.dispatch(ContentCodeChanged(effect.code))
                    }
                    is ShowPlaylist -> {
                        val childFragmentManager = this.fragment.childFragmentManager
                        // A new SeasonSelectDialogFragment is handed to D only when U() on the
                        // child manager returns false and F() returns null, with the same tag
                        // string used for F and D.
                        if (!childFragmentManager.U() && childFragmentManager.F("SeasonSelectDialogFragment") == null) {
                            SeasonSelectDialogFragment().D(childFragmentManager, "SeasonSelectDialogFragment")
                        }
                    }
                    is ShowToast -> {
                        val messageResId = effect.messageResId
                        TvingLog.d("handleEffect: ShowToast - messageResId=$messageResId")
                        // The previous toast is cancelled first so that rapid effects do not queue
                        // several toasts. The new toast replaces it in fragment.toast, so the next
                        // ShowToast or ShowError can cancel it in turn. A duration of 0 is
                        // Toast.LENGTH_SHORT, and requireContext throws IllegalStateException if
                        // the fragment is detached.
                        this.fragment.toast?.cancel()
                        this.fragment.toast = Toast.makeText(this.fragment.requireContext(), messageResId, 0)
                        this.fragment.toast?.show()
                    }
                    is ShowError -> {
                        val throwable = effect.throwable
                        // Only the throwable's message is logged. The user sees the fixed
                        // load-error string rather than that message, and Y() on the parent
                        // manager runs only while the list from c.f() still holds this fragment.
                        TvingLog.w("handleEffect: ShowError - message=" + throwable.message)
                        this.fragment.toast?.cancel()
                        this.fragment.toast = Toast.makeText(
                            this.fragment.requireContext(),
                            R.string.vod_detail_load_error,
                            0
                        )
                        this.fragment.toast?.show()
                        if (this.fragment.parentFragmentManager.c.f().contains(
                                this.fragment
                            )) {
                            this.fragment.parentFragmentManager.Y()
                        }
                    }
                    is StartDownload -> {
                        val episodeCode = effect.episodeCode
                        TvingLog.d("handleEffect: StartDownload - episodeCode=$episodeCode")
                        // The episode is looked up in the current loaded state rather than carried
                        // by the effect. If the page is not PageSourceLoaded, or no item has a
                        // matching episode code, no download starts and no event is sent.
                        val state = this.fragment.viewModel.uiState.value
                        if (state is PageSourceLoaded) {
                            val data = state.episodeList.items.firstOrNull {
                                // firstOrNull keeps the first match, so duplicate episode codes in
                                // the list resolve to the earliest item.
                                it.episode?.code == episodeCode
                            }
                            if (data == null) {
                                TvingLog.w("startDownload: episode not found")
                            } else {
                                // The download coroutine runs in the fragment's lifecycle scope,
                                // so it is cancelled when that lifecycle is destroyed.
                                // StartDownload passes 1 as the last LoadMessagesCoroutine
                                // argument, where PlayDownload passes 0.
                                CoroutineLauncher.launch(
                                    this.fragment.lifecycle.coroutineScope,
                                    null,
                                    null,
                                    LoadMessagesCoroutine(
                                        this.fragment,
                                        episodeCode,
                                        null,
                                        1
                                    ),
                                    3
                                )
                                val sendEventUseCase = this.fragment.sendEventUseCase
                                // The analytics event is built from the matched list item after
                                // the launch call. A missing episode code maps the content type
                                // from an empty string, and missing channel or program values go
                                // in as null.
                                val eventContent =
                                    EventContent(
                                        ViewUtils2
                                            .mapContentType(
                                                data.episode?.code ?: ""
                                            ),
                                        data.channel?.code,
                                        data.channel?.name,
                                        data.program?.code,
                                        data.program?.name,
                                        data.episode?.code,
                                        data.program?.category,
                                        data.program?.subCategory
                                    )
                                sendEventUseCase.send(
                                    TextureSurfaceView(
                                        eventContent
                                    )
                                )
                            }
                        }
                    }
                    is ShowDownloadMenu -> {
                        val episodeCode = effect.episodeCode
                        TvingLog.d("handleEffect: ShowDownloadMenu - episodeCode=$episodeCode")
                        val title = effect.title
                        val size = effect.size
                        val childFragmentManager = this.fragment.childFragmentManager
                        val activity = this.fragment.requireActivity()
                        (activity as? DownloadMenuHost)?.registerDownloadCallback(this.fragment)
                        // Unlike ShowPlaylist, this branch makes no check under the tag before
                        // calling D.
                        FileFactory.newInstance(
                            episodeCode,
                            title = title,
                            size = size
                        )
                            .D(
                                childFragmentManager,
                                "DownloadMenuDialogFmt"
                            )
                    }
                    is LoadAdEffect -> {
                        val contentCode = effect.contentCode
                        TvingLog.d("handleEffect: ShowShare - contentCode=$contentCode")
                        // Nothing is shared unless the page is loaded. The share event from
                        // getDetailShareContentEvent is sent only on success, and a failure is
                        // only logged.
                        val state = this.fragment.viewModel.uiState.value
                        if (state is PageSourceLoaded) {
                            val vodContentInfo = state.content
                            this.fragment.getDetailShareContentEvent(vodContentInfo)
                                .onSuccess { this.fragment.sendEventUseCase.send(it) }
                                .onFailure { TvingLog.e(it) }
                            val context = this.fragment.requireContext()
                            val domainUrl = this.fragment.vodNavigator.urlRepository.getDomainUrl(
                                ServiceDomain.TVING
                            )
                            // A failed domain lookup is logged but does not stop sharing, because
                            // shareContentLink still runs with whatever valueOrNull yields for the
                            // failed Result.
                            domainUrl.exceptionOrNull()?.let { TvingLog.e(it) }
                            CommonExtensions
                                .shareContentLink(
                                    context,
                                    contentCode,
                                    ComposeUtils4.valueOrNull(domainUrl)
                                )
                        }
                    }
                    is OpenModalWebViewAction -> {
                        val url = effect.url
                        TvingLog.d("handleEffect: OpenModalWebView - url=$url")
                        // requireActivity throws IllegalStateException if the fragment is no
                        // longer attached when this effect arrives.
                        this.fragment.requireActivity().openWebView(
                            url,
                            WebViewType.MODAL
                        )
                    }
                    is PlayDownload -> {
                        val episodeCode = effect.episodeCode
                        TvingLog.d("handleEffect: PlayDownload - episodeCode=$episodeCode")
                        // Starts the same coroutine type as StartDownload in the fragment
                        // lifecycle scope, but with 0 as the last argument and without sending an
                        // analytics event.
                        CoroutineLauncher.launch(
                            this.fragment.lifecycle.coroutineScope,
                            null,
                            null,
                            LoadMessagesCoroutine(
                                this.fragment,
                                episodeCode,
                                null,
                                0
                            ),
                            3
                        )
                    }
                    is SendBrazeLikeEvent -> {
                        TvingLog.d("handleEffect: SendBrazeLikeEvent - programCode=" + effect.programCode)
                        // The programCode is only logged. The like event is built by
                        // sendBrazeEvent from the loaded content and is skipped if the page is not
                        // loaded.
                        val state = this.fragment.viewModel.uiState.value
                        if (state is PageSourceLoaded) {
                            this.fragment.vodNavigator.sendBrazeEvent("like", state.content)
                        }
                    }
                    is UpdatePlayerMetadata -> {
                        val isAdult = effect.isAdult
                        val episodeOrder = effect.episodeOrder
                        TvingLog.d("handleEffect: UpdatePlayerMetadata - episodeOrder=$episodeOrder, isAdult=$isAdult")
                        // The steps run in this order: metadata, episode name, the episode-order
                        // coroutine, the adult flag, then the enter event. The shared ViewModel
                        // updates happen whatever the page state is.
                        this.fragment.sharedViewModel
                            .updateMetadata(effect.metadata)
                        val episodeName = effect.episodeName
                        this.fragment.sharedViewModel
                            .episodeName
                            .update { episodeName }
                        val sharedViewModel = this.fragment.sharedViewModel
                        // Launching in sharedViewModel.viewModelScope ties this work to the shared
                        // ViewModel, so it is cancelled when that ViewModel is cleared, not when
                        // this fragment's lifecycle ends.
                        CoroutineLauncher.launch(
                            sharedViewModel.viewModelScope,
                            null,
                            null,
                            SharedViewModelCoroutine(sharedViewModel, episodeOrder, null, 11),
                            3
                        )
                        this.fragment.sharedViewModel
                            .isAdultContent
                            .update { isAdult }
                        val state = this.fragment.viewModel.uiState.value
                        if (state is PageSourceLoaded) {
                            // Only the enter event depends on a loaded page.
                            this.fragment.vodNavigator.sendBrazeEvent("enter", state.content)
                        }
                    }
                    is PlayClip -> {
                        val code = effect.code
                        TvingLog.d("handleEffect: PlayClip - code=$code, programName=" + effect.programName)
                        val programName = effect.programName
                        TvingLog.d(
                            "handleClipClick: code=$code, programName=$programName"
                        )
                        // A clip plays only for a loaded page. The click event is sent before
                        // navigation and carries the clip code, the effect's programName, the
                        // loaded content's channel and the related-clip menu name.
                        val state = this.fragment.viewModel.uiState.value
                        if (state is PageSourceLoaded) {
                            val vodContentInfo = state.content
                            val sendEventUseCase = this.fragment.sendEventUseCase
                            val menuName = this.fragment.getString(
                                R.string.vodplayer_related_clip
                            )
                            sendEventUseCase.send(
                                TextureSurfaceView2(
                                    EventContent(
                                        ViewUtils2.mapContentType(
                                            code
                                        ),
                                        vodContentInfo.channelCode,
                                        vodContentInfo.channelName,
                                        code,
                                        programName,
                                        vodContentInfo.channelCode
                                    ),
                                    menuName
                                )
                            )
                            // Navigation goes through the fragment with a PlaybackRoute of type
                            // CLIP.
                            NavigationRoute.navigate(
                                this.fragment,
                                PlaybackRoute(
                                    code,
                                    RouteContentType.CLIP
                                )
                            )
                        }
                    }
                    is UpdateDetailAuthGate -> {
                        val authGate = effect.authGate
                        TvingLog.d("handleEffect: UpdateDetailAuthGate - authGate=$authGate")
                        this.fragment.sharedViewModel.updateAuthGate(authGate)
                    }
                    is ShowAuthGateEvent3 -> {
                        val authGateAction = effect.action
                        TvingLog.d("handleEffect: ShowAuthGate action=$authGateAction")
                        val authGateNavigator = this.fragment.authGateNavigator
                        val supportFragmentManager = this.fragment.requireActivity().supportFragmentManager
                        // The auth gate is shown on the activity's support fragment manager. Its
                        // request is built from the action, the fixed source name contents_detail
                        // and the errorState value read at this moment.
                        authGateNavigator.showAuthGate(
                            supportFragmentManager,
                            StateFlowFactory.createAuthGateRequest(
                                authGateAction,
                                "contents_detail",
                                this.fragment.viewModel.errorState.state.value
                            ),
                            true
                        )
                    }
                    is PlayShorts -> {
                        val code = effect.code
                        TvingLog.d("handleEffect: PlayShorts - code=$code, programName=" + effect.programName)
                        val programName = effect.programName
                        val apiUrl = effect.apiUrl
                        TvingLog.d(
                            "handleShortsClick: code=$code, programName=$programName, apiUrl=$apiUrl"
                        )
                        val state = this.fragment.viewModel.uiState.value
                        // Mirrors PlayClip, using the related-shorts menu name and
                        // TextureSurfaceView3, and it also depends on a loaded page.
                        if (state is PageSourceLoaded) {
                            val vodContentInfo = state.content
                            val sendEventUseCase = this.fragment.sendEventUseCase
                            val menuName = this.fragment.getString(
                                R.string.vodplayer_related_shorts
                            )
                            sendEventUseCase.send(
                                TextureSurfaceView3(
                                    EventContent(
                                        ViewUtils2.mapContentType(
                                            code
                                        ),
                                        vodContentInfo.channelCode,
                                        vodContentInfo.channelName,
                                        code,
                                        programName,
                                        vodContentInfo.channelCode
                                    ),
                                    menuName
                                )
                            )
                            NavigationRoute.navigate(
                                this.fragment,
                                ShortsTopRouteB(
                                    query = if (apiUrl != null) Uri.parse(apiUrl).encodedQuery else null
                                )
                            )
                        }
                    }
                    is NotifyFanRegistered -> {
                        TvingLog.d("handleEffect: NotifyFanRegistered - programCode=" + effect.programCode)
                        // Both fan effects launch PlaylistEmitSuspend with the effect itself,
                        // passing 0 when registered and 1 when deleted, then request a PROGRAM
                        // refresh. The refresh call comes right after the launch call rather than
                        // inside the launched block.
                        CoroutineLauncher.launch(
                            this.fragment.lifecycle.coroutineScope,
                            null,
                            null,
                            PlaylistEmitSuspend(effect, null, 0),
                            3
                        )
                        RefreshNotifier.requestRefresh(RefreshTarget.PROGRAM)
                    }
                    is NotifyFanDeleted -> {
                        TvingLog.d("handleEffect: NotifyFanDeleted - programCode=" + effect.programCode)
                        CoroutineLauncher.launch(
                            this.fragment.lifecycle.coroutineScope,
                            null,
                            null,
                            PlaylistEmitSuspend(effect, null, 1),
                            3
                        )
                        RefreshNotifier.requestRefresh(RefreshTarget.PROGRAM)
                    }
                    is RequireAdultVerification -> {
                        TvingLog.d("handleEffect: RequireAdultVerification")
                        // AppFunctionLogout is dispatched to the shared ViewModel, and this
                        // collector does nothing else for this effect.
                        this.fragment.sharedViewModel
                            .dispatch(
                                AppFunctionLogout
                            )
                    }
                    is ShowRestrictedMessage -> {
                        val restrictedMessage = effect.message
                        TvingLog.d("handleEffect: ShowRestrictedMessage - message=" + restrictedMessage)
                        // The restricted message text is forwarded unchanged inside
                        // OpenCodeAction.
                        this.fragment.sharedViewModel
                            .dispatch(
                                OpenCodeAction(restrictedMessage)
                            )
                    }
                }
            }
            1 -> {
                // Each selection event is wrapped in SelectionClearAction and sent to the page
                // ViewModel, never to the shared one.
                this.fragment.viewModel.onAction(
                    SelectionClearAction(value as SelectionEvent)
                )
            }
            else -> {
                // Only true sends the play event, and only for a loaded page; false is ignored.
                if (value as Boolean) {
                    val state = this.fragment.viewModel.uiState.value
                    if (state is PageSourceLoaded) {
                        this.fragment.vodNavigator.sendBrazeEvent("play", state.content)
                    }
                }
            }
        }
    }
}
