/*
 * Routes a single argument to a handler chosen by an integer kind. It acts as a bound function
 * reference whose receiver is a fragment, activity, dialog or view model. invoke casts both the
 * argument and the stored receiver to the types its kind expects. It then calls a receiver method,
 * dispatches an event to the player view model, posts a fragment result Bundle, or launches a
 * coroutine block in the receiver's scope. The companion tables give the owner class, method name
 * and JVM signature the reference reports, and the secondary constructor reads them. Kinds with no
 * branch of their own fall through to the last branch, which expects a Boolean and a
 * TvingWebActivity receiver.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import androidx.lifecycle.coroutineScope
import androidx.fragment.app.setFragmentResult

import android.os.Bundle
import android.view.KeyCharacterMap
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.ralromex.core.domain.authgate.model.AuthGate
import com.ralromex.logger.TvingLog
import com.ralromex.player_ui.model.ContentParcelable
import com.ralromex.web.legacy.ScaleupWebActivity
import com.ralromex.web.scaleup.TvingWebActivity
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref

// Bound function reference; [kind] selects which receiver handler runs.
class ReceiverEventAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {

    /**
     * The short form always builds an arity-1 reference with flags 0. Owner, name and signature
     * are looked up from kind, so a new kind needs an entry in each table below or it reports the
     * language dialog's (SubtitleSettingsFragment) defaults.
     */
    constructor(receiver: Any?, kind: Int) :
        this(1, receiver, ownerOf(kind), nameOf(kind), signatureOf(kind), 0, kind)

    /**
     * Each branch first casts p1 and the receiver, so a wrong argument or receiver type throws
     * ClassCastException instead of returning null. A branch returns Unit once it has handled its
     * input. It returns null only right after Branches.unmatched(), which is reached when a when
     * over a sealed type matches nothing.
     */
    override fun invoke(p1: Any?): Any? { return when (kind) {
        0 -> {
            // Kind 0 handles player controller actions, mostly by logging and then dispatching a
            // matching event to the player view model.
            val action = p1 as PlayerControllerAction
            val receiver = this.receiver as PlayerFragment
            PlayerLogger.log("PlayerFragment", "onControllerFragmentAction() called with: action = $action", false)

            // Singleton actions are matched by equality with their INSTANCE objects, and actions
            // that carry data are matched by type. The first match wins.
            when (action) {
                is BackAction -> {
                    PlayerLogger.log("PlayerFragment", "back() called", false)
                    receiver.playerViewModel().dispatch(BackEvent())
                }
                ExitAction.INSTANCE -> receiver.exit(true)
                OpenTvingTalkAction.INSTANCE -> {
                    // The auth gate is a snapshot of the holder's current state. It may be null
                    // and goes into the event unchanged.
                    val authGate = receiver.playerViewModel().authGateHolder.state.value as AuthGate?
                    PlayerLogger.log("PlayerFragment", "openTvingTalk() called with: authGate = $authGate", false)
                    receiver.playerViewModel().dispatch(OpenTvingTalkPlayerEvent(authGate))
                }
                PlayNextSportsClipAction.INSTANCE -> {
                    TvingLog.d("PlayerFragment", "playNextSportsClip() called", 3)
                    // The Crashlytics breadcrumb is skipped for a blank message. An
                    // IllegalStateException from Firebase is swallowed, so logging never blocks
                    // the dispatch below.
                    if (!"playNextSportsClip() called".isBlank()) {
                        try {
                            Firebase.crashlytics.log("PlayerFragment> playNextSportsClip() called")
                        } catch (e: IllegalStateException) {
                        }
                    }
                    receiver.playerViewModel().dispatch(PlayNextSportsClipEvent.INSTANCE)
                }
                RefreshMoreMenuAction.INSTANCE -> receiver.moreMenuViewModel().refreshMenu()
                ShowPrimaryMenuAction.INSTANCE -> {
                    // Opening the primary menu marks the menu expanded, shows the primary list and
                    // hides the secondary one. refreshMenu runs only after all three are set.
                    val playerMoreMenuViewModel = receiver.moreMenuViewModel()
                    playerMoreMenuViewModel.menuExpanded = true
                    playerMoreMenuViewModel.primaryMenuVisible.value = true
                    playerMoreMenuViewModel.secondaryMenuVisible.value = false
                    playerMoreMenuViewModel.refreshMenu()
                }
                ShowExtraMenuAction.INSTANCE -> {
                    val playerMoreMenuViewModel2 = receiver.moreMenuViewModel()
                    // Only the extra list is switched on here, and primary and secondary
                    // visibility stay as they were.
                    playerMoreMenuViewModel2.extraMenuVisible.value = true
                    playerMoreMenuViewModel2.refreshMenu()
                }
                CloseMoreMenuAction.INSTANCE -> receiver.moreMenuViewModel().closeMenu()
                CollapseAction.INSTANCE -> receiver.collapse()
                is PlayMediaAction -> {
                    val mediaCode = action.mediaCode
                    PlayerLogger.log("PlayerFragment", "playMedia() called with: mediaCode = $mediaCode", false)
                    val stateEventProcessor = receiver.playerViewModel()
                    // Codes starting with E or C get a PrepareMediaEvent before the
                    // PlayMediaEvent. For example, "E123" dispatches both events, while "M123"
                    // dispatches only the play event.
                    if (mediaCode.startsWith("E") || mediaCode.startsWith("C")) {
                        stateEventProcessor.dispatch(PrepareMediaEvent(mediaCode))
                    }
                    stateEventProcessor.dispatch(PlayMediaEvent(mediaCode))
                }
                is SwitchChannelAction -> {
                    val channelCode = action.channelCode
                    PlayerLogger.log("PlayerFragment", "switchChannel() called with: channelCode = $channelCode", false)
                    receiver.playerViewModel().dispatch(SwitchChannelEvent(channelCode))
                }
                is ShowEpisodeDialogAction -> {
                    val mediaInfo = action.mediaInfo
                    PlayerLogger.log(
                        "PlayerFragment",
                        "showEpisodeDialog() called with: mediaInfo = $mediaInfo, tag = EpisodeListDialog",
                        false
                    )
                    val mediaCode = mediaInfo.mediaCode
                    // A missing contentInfo or programCode is stored under ARG_PROGRAM_CODE as an
                    // empty string, not null.
                    val programCode = mediaInfo.contentInfo?.programCode ?: ""
                    val content = EventContentMapper.toEventContent(mediaInfo)
                    // The order comes from the current episode list state. If it is null, the safe
                    // call stores a null ARG_ORDER string.
                    val order = (receiver.playerViewModel().episodeListState.value as EpisodeListState).order
                    // If the resolver was never set, this throws
                    // UninitializedPropertyAccessException, the same as a lateinit read. The flag
                    // is true only for MembershipType.FREE.
                    val isFreeUser = (receiver.membershipTypeResolver
                        ?: throw UninitializedPropertyAccessException("lateinit property membershipTypeResolver has not been initialized"))
                        .resolve() == MembershipType.FREE
                    val episodeListDialog = EpisodeListDialog()
                    val bundle = Bundle()
                    bundle.putString("ARG_MEDIA_CODE", mediaCode)
                    bundle.putString("ARG_ORDER", order?.toString())
                    bundle.putString("ARG_PROGRAM_CODE", programCode)
                    // The event content is copied field by field into a ContentParcelable so that
                    // it can travel in the argument Bundle.
                    bundle.putParcelable(
                        "ARG_EVENT_CONTENT",
                        ContentParcelable(
                            content.mediaType, content.channelCode, content.channelName, content.programCode, content.programName, content.mediaCode,
                            content.categoryCode, content.categoryName, content.contentType, content.mediaClipType, content.relatedMediaCode
                        )
                    )
                    bundle.putBoolean("ARG_IS_FREE_USER", isFreeUser)
                    episodeListDialog.setArguments(bundle)
                    // The dialog is shown on the child fragment manager under the tag
                    // EpisodeListDialog.
                    episodeListDialog.showDialog(receiver.childFragmentManager, "EpisodeListDialog")
                }
                is OpenAdLinkAction -> {
                    TvingLog.d("openAdLink() called with")
                    // onAdLinkClicked runs before the bridge check, so it fires even when no ad
                    // web view exists.
                    receiver.onAdLinkClicked()
                    val callBackAdModel = receiver.adViewModel().adWebBridge
                    // Both the bridge and its webView must be present. Otherwise onAdLinkClicked
                    // is the only effect.
                    if (callBackAdModel != null && callBackAdModel.webView != null) {
                        val learnMoreScript = AdWebBridge.buildScript("videoAdUiLearnMore")
                        val buttonScript = AdWebBridge.buildScript("learnMoreButton")
                        // Only the learn-more script is evaluated here. The button script is
                        // handed to ScriptResultCallback together with the bridge.
                        callBackAdModel.webView.evaluateJavascript(
                            learnMoreScript,
                            ScriptResultCallback(0, callBackAdModel, buttonScript)
                        )
                    }
                }
                is ForwardedAction -> receiver.handleForwardedAction(action.payload)
                is DelegatedAction -> {
                    // This goes through a static helper that takes the fragment as its first
                    // argument, unlike ForwardedAction, which calls a member.
                    PlayerFragment.handleDelegatedAction(receiver, action.payload)
                }
                is IndexAction -> {
                    (receiver.player as BasePlayerController).selectIndex(action.index)
                }
                else -> {
                    Branches.unmatched()
                    return null
                }
            }
            Unit
        }
        1 -> {
            // Kind 1 posts each selection as a fragment result under request_key_player_settings.
            // The arg_result_action entry names which setting changed.
            val action = p1 as LanguageDialogEvent
            // The player's subtitle and audio language dialog.
            val receiver = this.receiver as SubtitleSettingsFragment
            // The debug line is written only while LogConfig.sink is set.
            if (LogConfig.sink != null) {
                TvingLog.d("PlayerLanguageDialog", "handleEvent() called with: event = $action", 3)
            }
            when (action) {
                is SubtitleLanguageSelected -> {
                    val bundle = Bundle()
                    bundle.putString("arg_result_action", "result_action_change_subtitle_language")
                    bundle.putString("arg_subtitle_code", action.subtitleCode)
                    receiver.setFragmentResult("request_key_player_settings", bundle)
                }
                is SubtitleSizeSelected -> {
                    val bundle2 = Bundle()
                    bundle2.putString("arg_result_action", "result_action_change_subtitle_size")
                    val size = action.size
                    val subtitleSize: String
                    // The size is mapped to a result string: SMALL becomes subtitle_size_small,
                    // MEDIUM becomes subtitle_size_medium and LARGE becomes subtitle_size_large.
                    // Any other value returns null before a result is set.
                    if (size == SubtitleSize.SMALL) {
                        subtitleSize = "subtitle_size_small"
                    } else if (size == SubtitleSize.MEDIUM) {
                        subtitleSize = "subtitle_size_medium"
                    } else if (size == SubtitleSize.LARGE) {
                        subtitleSize = "subtitle_size_large"
                    } else {
                        Branches.unmatched()
                        return null
                    }
                    bundle2.putString("arg_subtitle_size", subtitleSize)
                    receiver.setFragmentResult("request_key_player_settings", bundle2)
                }
                is AudioLanguageSelected -> {
                    val bundle3 = Bundle()
                    bundle3.putString("arg_result_action", "result_action_change_audio_language")
                    // The audio language is stored as a Parcelable, not as a plain code string
                    // like the subtitle.
                    bundle3.putParcelable("arg_audio_language", action.audioLanguage)
                    receiver.setFragmentResult("request_key_player_settings", bundle3)
                }
                else -> {
                    Branches.unmatched()
                    return null
                }
            }
            // Only a matched event reaches this line, so the dialog stays open whenever a branch
            // returns null.
            receiver.close()
            Unit
        }
        2 -> {
            // Kind 2 serves PreReleaseFragment.
            val action = p1 as PreReleaseEvent
            val receiver = this.receiver as PreReleaseFragment
            // OpenLinkEvent navigates to the URL without logging. ContentSelectedEvent is logged
            // and then opened. Every other event is only logged.
            when (action) {
                is OpenLinkEvent -> {
                    (receiver.navigator
                        ?: throw UninitializedPropertyAccessException("lateinit property navigator has not been initialized"))
                        .navigate(receiver.activity, action.url)
                }
                is ContentSelectedEvent -> {
                    // The event is logged before onContentSelected runs, so the log entry exists
                    // even if opening fails.
                    receiver.eventLogger().log(action)
                    receiver.onContentSelected(action.contentCode)
                }
                else -> receiver.eventLogger().log(action)
            }
            Unit
        }
        3 -> {
            val action = p1 as PreReleaseEvent
            val receiver = this.receiver as PreReleaseDetailFragment
            // This branch works the same as kind 2, except that a selection loads the content
            // through the view model.
            when (action) {
                is OpenLinkEvent -> {
                    (receiver.navigator
                        ?: throw UninitializedPropertyAccessException("lateinit property navigator has not been initialized"))
                        .navigate(receiver.activity, action.url)
                }
                is ContentSelectedEvent -> {
                    receiver.eventLogger().log(action)
                    val contentCode = action.contentCode
                    val value = receiver.viewModel.value as PreReleaseViewModel
                    // The load runs in the view model's viewModelScope, so it outlives this call
                    // but stops when the view model is cleared.
                    CoroutineLauncher.launch(value.viewModelScope, null, null, PreReleaseLoadBlock(value, contentCode, null, 1), 3)
                }
                else -> receiver.eventLogger().log(action)
            }
            Unit
        }
        // Kinds 7, 8 and 9 run identical code. The bridge action goes to the activity's
        // webBridgeActionHandler inside a coroutine on the lifecycle's coroutineScope, which is
        // cancelled when the lifecycle is destroyed.
        7 -> {
            val action = p1 as WebBridgeAction
            val receiver = this.receiver as ScaleupWebActivity
            // The handler is resolved before the launch, so an unset handler throws here,
            // synchronously, rather than inside the coroutine.
            val handler = receiver.webBridgeActionHandler
                ?: throw UninitializedPropertyAccessException("lateinit property webBridgeActionHandler has not been initialized")
            CoroutineLauncher.launch(receiver.lifecycle.coroutineScope, null, null, ActionBlock(action, handler, receiver, null, 21), 3)
            Unit
        }
        8 -> {
            val action = p1 as WebBridgeAction
            val receiver = this.receiver as ScaleupWebActivity
            val handler = receiver.webBridgeActionHandler
                ?: throw UninitializedPropertyAccessException("lateinit property webBridgeActionHandler has not been initialized")
            CoroutineLauncher.launch(receiver.lifecycle.coroutineScope, null, null, ActionBlock(action, handler, receiver, null, 21), 3)
            Unit
        }
        9 -> {
            val action = p1 as WebBridgeAction
            val receiver = this.receiver as ScaleupWebActivity
            val handler = receiver.webBridgeActionHandler
                ?: throw UninitializedPropertyAccessException("lateinit property webBridgeActionHandler has not been initialized")
            CoroutineLauncher.launch(receiver.lifecycle.coroutineScope, null, null, ActionBlock(action, handler, receiver, null, 21), 3)
            Unit
        }
        10 -> {
            // Kind 10 removes one searched word from the stored history and then refreshes the
            // shown history.
            val word = p1 as String
            val receiver = this.receiver as MediaMenuViewModel
            val repository = receiver.repository
            try {
                // The outer catch silently absorbs a failed cast or store lookup. The inner catch
                // logs failures while reading or writing the list.
                val store = repository.source.store as SearchHistoryStore
                try {
                    // The word is taken out of the stored list (its first occurrence).
                    val list = store.history().toMutableList().minus(word)
                    // The remaining words are joined with ",//" and saved under
                    // pref_searched_word. For example, a history of [a, b, a] minus a is saved as
                    // "b,//a".
                    store.preferences.put("pref_searched_word", list.joinToString(",//"))
                } catch (th: Throwable) {
                    TvingLog.d(th.message)
                }
            } catch (unused: Throwable) {
            }
            // This runs even when the removal failed, so the view model reloads whatever is
            // currently stored.
            receiver.refreshHistory()
            Unit
        }
        11 -> {
            val event = p1 as ScreenEvent
            val receiver = this.receiver as ScreenViewModel
            // Kind 11 forwards the event to the view model unchanged.
            receiver.onEvent(event)
            Unit
        }
        13 -> {
            // ShortDramaContentLambda binds kinds 13 and 14 to ShortDramaViewModel.onClick.
            val event = p1 as ShortDramaClickEvent
            val receiver = this.receiver as ShortDramaViewModel
            receiver.onClick(event)
            Unit
        }
        14 -> {
            val event = p1 as ShortDramaClickEvent
            val receiver = this.receiver as ShortDramaViewModel
            receiver.onClick(event)
            Unit
        }
        15 -> {
            val event = p1 as MenuEvent
            val receiver = this.receiver as MenuViewModel
            // The menu event is handled in a coroutine on the view model's scope, so this call
            // returns before the handling finishes.
            CoroutineLauncher.launch(receiver.viewModelScope, null, null, MenuEventBlock(event, receiver, null, 20), 3)
            Unit
        }
        16 -> {
            val code = p1 as String
            val receiver = this.receiver as ItemPickerDialog
            // The selection is applied before the picker closes.
            receiver.applySelection(code)
            receiver.close()
            Unit
        }
        17 -> {
            val gameCode = p1 as String
            val receiver = this.receiver as SportsGameDialogFragment
            val bundle4 = Bundle()
            bundle4.putString("ARG_RESULT_ACTION", "result_action_update_content_code")
            bundle4.putString("ARG_GAME_CODE", gameCode)
            // The game code goes back to the caller under request_key_kbo_other_game_dialog, and
            // then the dialog closes.
            receiver.setFragmentResult("request_key_kbo_other_game_dialog", bundle4)
            receiver.close()
            Unit
        }
        18 -> {
            // Any Number is accepted and converted with toLong, which matches the long parameter
            // that signatureOf reports for kind 18.
            val longValue = (p1 as Number).toLong()
            val receiver = this.receiver as ScoreSceneDialog
            val bundle5 = Bundle()
            bundle5.putString("ARG_RESULT_ACTION", "result_action_seek_to_score_scene")
            // The long value is sent back as ARG_BROADCAST_DATETIME under
            // request_key_kbo_score_scene_dialog before the dialog closes.
            bundle5.putLong("ARG_BROADCAST_DATETIME", longValue)
            receiver.setFragmentResult("request_key_kbo_score_scene_dialog", bundle5)
            receiver.close()
            Unit
        }
        23 -> {
            val navigateWithData = p1 as Function1<*, *>?
            val receiver = this.receiver as CallbackHolder
            // The callback may be null and is passed to register as it is.
            receiver.callbacks.register(navigateWithData)
            Unit
        }
        25 -> {
            val action = p1 as TvingTalkHandlerEvent
            val receiver = this.receiver as TvingTalkChannelViewModel
            // This when has no subject. It uses type checks for events that carry data and
            // equality checks for the singletons ReconnectFailed and ReconnectSucceeded.
            when {
                action is TalkChannelEvent -> {
                    // Both channel cases launch a ChannelBlock, but with different argument lists.
                    CoroutineLauncher.launch(receiver.viewModelScope, null, null, ChannelBlock(action.channel, receiver, null), 3)
                }
                action is TalkValueEvent -> receiver.handleValue(action.value)
                action is ChannelUpdateEvent -> {
                    CoroutineLauncher.launch(receiver.viewModelScope, null, null, ChannelBlock(receiver, action.channel, null, 3), 3)
                }
                action is IndexEvent -> {
                    CoroutineLauncher.launch(receiver.viewModelScope, null, null, IndexBlock(receiver, action.index, null, 13), 3)
                }
                action == ReconnectFailed -> {
                    // The job is stored before it starts, so a ReconnectSucceeded arriving right after can
                    // always find it and cancel it.
                    CoroutineLauncher.launch(receiver.viewModelScope, null, null, PollingBlock(receiver, null, 0), 3)
                        .also { receiver.pollingJob = it }
                        .start()
                }
                action == ReconnectSucceeded -> {
                    // Any polling job started by ReconnectFailed is cancelled. If none is stored,
                    // only the stop block below runs.
                    val job = receiver.pollingJob
                    if (job != null) {
                        job.cancel(null)
                    }
                    // This is the only launch in this branch that is given an error handler,
                    // StopErrorHandler.
                    CoroutineLauncher.launch(receiver.viewModelScope, StopErrorHandler(receiver, 1), null, StopBlock(receiver, null, 3), 2)
                }
                // Input and value events are handled directly on the caller's thread, with no
                // coroutine.
                action is InputEvent -> receiver.handleInput(action.input)
                action is LaunchEvent -> {
                    CoroutineLauncher.launch(receiver.viewModelScope, null, null, TalkLaunchBlock(receiver, action, null, 28), 3)
                }
                else -> {
                    Branches.unmatched()
                    return null
                }
            }
            Unit
        }
        26 -> {
            val action = p1 as WebBridgeAction
            // Kinds 26 and 28 hand bridge actions to the handler in the same way as kinds 7 to 9,
            // but with a TvingWebActivity receiver.
            val receiver = this.receiver as TvingWebActivity
            val handler = receiver.webBridgeActionHandler
                ?: throw UninitializedPropertyAccessException("lateinit property webBridgeActionHandler has not been initialized")
            CoroutineLauncher.launch(receiver.lifecycle.coroutineScope, null, null, ActionBlock(action, handler, receiver, null, 21), 3)
            Unit
        }
        27 -> {
            val booleanValue = p1 as Boolean
            val receiver = this.receiver as TvingWebActivity
            // The bridge's animation callback (startTransitionAnim): true plays the enter pair,
            // false the exit pair.
            receiver.startTransitionAnim(booleanValue)
            Unit
        }
        28 -> {
            val action = p1 as WebBridgeAction
            val receiver = this.receiver as TvingWebActivity
            val handler = receiver.webBridgeActionHandler
                ?: throw UninitializedPropertyAccessException("lateinit property webBridgeActionHandler has not been initialized")
            CoroutineLauncher.launch(receiver.lifecycle.coroutineScope, null, null, ActionBlock(action, handler, receiver, null, 21), 3)
            Unit
        }
        else -> {
            // Every kind without its own branch ends up here and behaves like kind 27.
            val booleanValue = p1 as Boolean
            val receiver = this.receiver as TvingWebActivity
            receiver.startTransitionAnim(booleanValue)
            Unit
        }
    } }

    private companion object {
        /**
         * Kinds not listed here, including 1, get SubtitleSettingsFragment as their owner.
         */
        fun ownerOf(kind: Int): Class<*> = when (kind) {
            0 -> PlayerFragment::class.java
            2 -> PreReleaseFragment::class.java
            3 -> PreReleaseDetailFragment::class.java
            13, 14 -> ShortDramaViewModel::class.java
            16 -> ItemPickerDialog::class.java
            17 -> SportsGameDialogFragment::class.java
            18 -> ScoreSceneDialog::class.java
            25 -> TvingTalkChannelViewModel::class.java
            else -> SubtitleSettingsFragment::class.java
        }

        /**
         * The name reported for a kind must match its entry in signatureOf. Kinds 16, 17 and 18
         * share one name.
         */
        fun nameOf(kind: Int): String = when (kind) {
            0 -> "onControllerFragmentAction"
            2, 3 -> "onEvent"
            13, 14 -> "onClick"
            16, 17, 18 -> "handleClickEvent"
            25 -> "handleChannelEvent"
            else -> "handleEvent"
        }

        /**
         * The signatures use JVM descriptors: L…; marks a class type, J a long and V a void
         * return. So handleClickEvent(J)V sets kind 18 apart from the String form used by 16 and
         * 17.
         */
        fun signatureOf(kind: Int): String = when (kind) {
            0 -> "onControllerFragmentAction(Lunnamed/ControllerAction;)V"
            2, 3 -> "onEvent(Lcom/ralromex/prerelease/content/contract/PreReleaseEvent;)V"
            13, 14 -> "onClick(Lcom/ralromex/core/domain/shorts/event/ShortDramaClickEvent;)V"
            16, 17 -> "handleClickEvent(Ljava/lang/String;)V"
            18 -> "handleClickEvent(J)V"
            25 -> "handleChannelEvent(Lcom/ralromex/tvingtalk/sealed/TvingTalkHandlerEvent;)V"
            else -> "handleEvent(Lcom/ralromex/player_ui/dialog/language/LanguageDialogEvent;)V"
        }
    }
}
