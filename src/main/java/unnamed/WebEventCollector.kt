/*
 * Routes values from three flows of a player fragment to their effects, choosing the branch by
 * kind. Kind 1 takes web bridge events and turns each into one of several results: a playback
 * route, a command for the player detail host, a share chooser, a dialog, a bottom sheet, a
 * coroutine on the view lifecycle, or a reply to the web view. Events that match no branch are
 * only logged. The other kinds refresh the content inset or push a new screen state to the web
 * page and to the fragment's layout. Each command meant for the host is dropped when
 * findPlayerHost returns null.
 */
package unnamed

import android.content.Intent
import android.graphics.RectF
import android.os.Bundle
import android.webkit.WebView
import com.ralromex.core.domain.authgate.model.AuthGate
import com.ralromex.core.webkit.js.model.InitializedAppConfigInfo
import com.ralromex.core.webkit.js.model.Orientation
import com.ralromex.core.webkit.js.model.toWebUiType
import com.ralromex.core.webkit.js.onChangedUiType
import com.ralromex.core.webkit.js.onInitAppConfigurationInfo
import com.ralromex.core.webkit.js.onModerateTvingTalk
import com.ralromex.core.webkit.js.onSafeArea
import com.ralromex.core.webkit.js.onViewAttached
import com.ralromex.logger.TvingLog
import kotlinx.coroutines.flow.FlowCollector

// kind picks the handled flow: 0 content inset, 1 web bridge events, otherwise screen size changes
class WebEventCollector(val host: KboPlayerFragment, val kind: Int) : FlowCollector<Any?> {

    /**
     * Each branch casts value to the type expected for its kind without checking, so a flow wired
     * to the wrong kind fails with ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        val b = host
        when (kind) {
            0 -> {
                val insetValue = (value as DpValue).value
                KboPlayerFragment.updateContentInset(b, false, false, 3)
            }
            1 -> {
                val event = value as WebEvent
                // Every web event is logged before it is matched.
                TvingLog.d("web event: $event")
                if (event is SportsTargetEvent) {
                    // Sports routes carry either a target (this branch) or a code (next branch),
                    // never both, and leave the remaining route fields null.
                    Logger4.openPlayer(b, PlaybackRoute(null, RouteContentType.SPORTS, event.target, null, null, null, null, null));
                } else if (event is SportsCodeEvent) {
                    Logger4.openPlayer(b, PlaybackRoute(event.code, RouteContentType.SPORTS, null, null, null, null, null, null));
                } else if (event is ContentCodeEvent) {
                    val contentEvent = event;
                    val code = contentEvent.code;
                    var contentKind: RouteContentType? = null;
                    // The exact code CPCS0300 is tested first because it also starts with C and
                    // would otherwise be routed as LIVE. The prefix checks are case-sensitive: C
                    // gives LIVE, P or E gives VOD, and M gives MOVIE. Any other code is a clip
                    // only if ContentCodeUtils.isClipCode accepts it. For example, E123 becomes
                    // VOD, while p123 falls through to the clip check.
                    if (code == "CPCS0300") {
                        contentKind = RouteContentType.TVING_TV;
                    } else if (code.startsWith("C", false)) {
                        contentKind = RouteContentType.LIVE;
                    } else {
                        if (!(code.startsWith("P", false)) && !(code.startsWith("E", false))) {
                            if (code.startsWith("M", false)) {
                                contentKind = RouteContentType.MOVIE;
                            } else if (ContentCodeUtils.isClipCode(code)) {
                                contentKind = RouteContentType.CLIP;
                            }
                        } else {
                            contentKind = RouteContentType.VOD;
                        }
                    }
                    // A code that matches no rule leaves contentKind null, and nothing is opened.
                    if (contentKind != null) {
                        // Both options from the event travel in the route next to the code.
                        Logger4.openPlayer(b, PlaybackRoute(code, contentKind, null, null, null, contentEvent.firstOption, contentEvent.secondOption, null));
                    }
                } else if (event is FullScreenEvent) {
                    // With no player host the full screen request is dropped; otherwise its isFull
                    // flag is forwarded as SetFullScreen.
                    var playerHost = b.findPlayerHost();
                    if (playerHost != null) {
                        var fullScreen = SetFullScreen(event.screenInfo.isFull);
                        (playerHost as PlayerDetailFragment).dispatch(fullScreen);
                    }
                } else if (event is SportsPlayEvent) {
                    // Sports playback is driven by three commands in a fixed order: reset,
                    // prepare, then start with the event's play info. The host is looked up again
                    // before each command, so a missing host skips only that command.
                    var playerHost = b.findPlayerHost();
                    if (playerHost != null) {
                        (playerHost as PlayerDetailFragment).dispatch(ResetSportsPlay)
                    }
                    playerHost = b.findPlayerHost();
                    if (playerHost != null) {
                        (playerHost as PlayerDetailFragment).dispatch(PrepareSportsPlay)
                    }
                    playerHost = b.findPlayerHost();
                    if (playerHost != null) {
                        var startPlay = StartSportsPlay(event.playInfo);
                        (playerHost as PlayerDetailFragment).dispatch(startPlay)
                    }
                    var playInfo = event.playInfo;
                    TvingLog.d("kbo event [" + event + "]: " + playInfo);
                } else if (event is ShareEvent) {
                    var shareInfo = event.shareInfo;
                    var url = shareInfo.url;
                    var title = shareInfo.title;
                    var launcher = b.activityResultLauncher;
                    // Builds a plain text ACTION_SEND intent carrying the share URL and wraps it
                    // in a chooser titled with the share title. The chooser is launched through
                    // the fragment's activityResultLauncher.
                    var intent = Intent("android.intent.action.SEND");
                    intent.setType("text/plain")
                    intent.putExtra("android.intent.extra.TEXT", url)
                    var chooser = Intent.createChooser(intent, title)
                    launcher.launch(chooser);
                } else if (event is DialogEvent) {
                    var dialogInfo = event.dialogInfo;
                    TvingLog.d("kbo event [" + event + "]: " + dialogInfo);
                    var navigator = b.sportsNavigator;
                    // The dialog is shown by the fragment's sportsNavigator, with a callback that
                    // holds the fragment and the event.
                    var callback = DispatchTask2(20, b, event);
                    (navigator as DefaultSportsNavigator).showDialog(b, dialogInfo, callback)
                } else if (event == PlayerCloseEvent) {
                    var playerHost = b.findPlayerHost();
                    if (playerHost != null) {
                        (playerHost as PlayerDetailFragment).dispatch(ClosePlayer)
                    }
                } else {
                    // Primary and secondary modes are both entered in two steps: first
                    // ResetPlayerMode is dispatched, then the mode command. Each step is sent only
                    // if a host is found at that moment.
                    var areEqual = event == PrimaryModeEvent
                    if (areEqual) {
                        var playerHost = b.findPlayerHost();
                        if (playerHost != null) {
                            (playerHost as PlayerDetailFragment).dispatch(ResetPlayerMode)
                        }
                        playerHost = b.findPlayerHost();
                        if (playerHost != null) {
                            (playerHost as PlayerDetailFragment).dispatch(EnterPrimaryMode)
                        }
                    } else if (event == SecondaryModeEvent) {
                        var playerHost = b.findPlayerHost();
                        if (playerHost != null) {
                            (playerHost as PlayerDetailFragment).dispatch(ResetPlayerMode)
                        }
                        playerHost = b.findPlayerHost();
                        if (playerHost != null) {
                            (playerHost as PlayerDetailFragment).dispatch(EnterSecondaryMode)
                        }
                    } else if (event == PlayerRefreshEvent) {
                        var playerHost = b.findPlayerHost();
                        if (playerHost != null) {
                            (playerHost as PlayerDetailFragment).dispatch(RefreshPlayer)
                        }
                    } else if (event is WebPlayerEvent) {
                        // Only the code from the player info is forwarded, as PlayByCode.
                        var playerInfo = event.playerInfo;
                        var playerHost = b.findPlayerHost();
                        if (playerHost != null) {
                            var playByCode = PlayByCode(playerInfo.code);
                            (playerHost as PlayerDetailFragment).dispatch(playByCode);
                        }
                    } else if (event is PlayerStateEvent) {
                        var playerHost = b.findPlayerHost();
                        if (playerHost != null) {
                            var applyState = ApplyPlayerState(event.state);
                            (playerHost as PlayerDetailFragment).dispatch(applyState);
                        }
                    } else if (event == PlayerHideEvent) {
                        var playerHost = b.findPlayerHost();
                        if (playerHost != null) {
                            (playerHost as PlayerDetailFragment).dispatch(HidePlayer)
                        }
                    } else if (event is PlayerShowEvent) {
                        var playerHost = b.findPlayerHost();
                        if (playerHost != null) {
                            (playerHost as PlayerDetailFragment).dispatch(ShowPlayer)
                        }
                    } else if (event is PlayerInfoEvent) {
                        var playerHost = b.findPlayerHost();
                        if (playerHost != null) {
                            var applyInfo = ApplyPlayerInfo(event.info);
                            (playerHost as PlayerDetailFragment).dispatch(applyInfo);
                        }
                    } else if (event is PlayerReleaseEvent) {
                        var playerHost = b.findPlayerHost();
                        if (playerHost != null) {
                            (playerHost as PlayerDetailFragment).dispatch(ReleasePlayer)
                        }
                    } else if (event is ContinuousPlayEvent) {
                        // Continuous play is not sent to the host; instead it starts a coroutine
                        // in the lifecycle scope of the fragment's view, holding the fragment and
                        // the continuous flag.
                        var continuous = event.modeInfo.isContinuous;
                        var viewLifecycleOwner = b.getViewLifecycleOwner();
                        CoroutineLauncher.launch(LifecycleOwnerUtil.lifecycleScope(viewLifecycleOwner.lifecycle), null, null, PlayerModeDispatcher(b, continuous, null, 0), 3);
                    } else if (event is PlayerOptionEvent) {
                        var playerHost = b.findPlayerHost();
                        if (playerHost != null) {
                            var applyOption = ApplyPlayerOption(event.option);
                            (playerHost as PlayerDetailFragment).dispatch(applyOption);
                        }
                    } else if (event is BackgroundWebEvent) {
                        var viewLifecycleOwner = b.getViewLifecycleOwner();
                        // Background web events likewise run in a coroutine on the view lifecycle,
                        // holding the fragment and the event.
                        CoroutineLauncher.launch(LifecycleOwnerUtil.lifecycleScope(viewLifecycleOwner.lifecycle), null, null, ViewFragmentCoroutine(b, event, null, 1), 3);
                    } else if (event is BottomSheetEvent) {
                        var playerHost = b.findPlayerHost();
                        if (playerHost != null) {
                            var sheetInfo = event.sheetInfo;
                            var detail = playerHost as PlayerDetailFragment;
                            // The talk bottom sheet draws on the host's view model for the current
                            // media's talk profile and for the auth gate state. Either may be null
                            // when no media or no gate state is present.
                            var media = detail.getViewModel().currentMedia.value as MediaInfo2?;
                            var profile = (if (media != null) ScreenStateFactory.toTalkProfile(media) else null);
                            var authGate = detail.getViewModel().authGateHolder.state.value as AuthGate?;
                            var id = sheetInfo.id;
                            // A large screen means a smallest width of at least 600dp, so 600
                            // gives true and 599 gives false.
                            var isLargeScreen = detail.getResources().getConfiguration().smallestScreenWidthDp >= 600;
                            var myMessage = sheetInfo.isMyMessage;
                            var message = sheetInfo.message;
                            var nickname = sheetInfo.nickname;
                            // The label prefers primaryLabel and falls back to fallbackLabel; with
                            // no profile, both labels are null.
                            var label = if (profile != null) {
                                profile.primaryLabel ?: profile.fallbackLabel
                            } else null;
                            var secondaryLabel = if (profile != null) profile.secondaryLabel else null;
                            var sheet = MediaItemKey.createTalkBottomSheet(authGate, null, id, nickname, message, myMessage, isLargeScreen, label, secondaryLabel);
                            var childFragmentManager = b.getChildFragmentManager();
                            // The sheet is shown through the child fragment manager under a fixed
                            // tag, so it belongs to this fragment rather than to the activity.
                            sheet.show(childFragmentManager, "TvingTalkBottomSheet");
                        }
                    } else if (event is ProfileUpdateEvent) {
                        (b.profileUpdater.value as ProfileUpdater).execute(SuspendBlock2(b, 15));
                    } else if (event is AppConfigRequestEvent) {
                        var binding = b.kboWebBinding;
                        var webView = binding.webView as WebView;
                        var companion = InitializedAppConfigInfo.Companion;
                        var configEvent = event;
                        // Answers the web page's config request through the web view. The reply
                        // combines the event's two values with the current screen state converted
                        // to a web UI type.
                        webView.onInitAppConfigurationInfo(companion.create(configEvent.primaryInfo, ((b.screenStateHolder() as ScreenStateProvider2).screenState.value as ScreenState).toWebUiType(), configEvent.secondaryInfo));
                    }
                }
            }
            else -> {
                // A screen size change is applied in order: first pushed to the web page as a UI
                // type, then to the fragment's layout through applyScreenSize, then to the
                // activity's system UI.
                var screenState = value as ScreenState;
                TvingLog.d("kbo player size screenSizeChanged");
                var binding = b.kboWebBinding;
                (binding.webView as WebView).onChangedUiType(screenState.toWebUiType());
                b.applyScreenSize();
                SystemUiUtil.updateSystemUi(b.requireActivity());
            }
        }
    }
}
