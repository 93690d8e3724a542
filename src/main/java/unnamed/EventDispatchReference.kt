/*
 * Adapts one-argument calls to a bound receiver: each instance stores a kind number, and invoke
 * casts the argument and the receiver to the types that kind expects, then forwards to a handler
 * on the receiver. The constructors pass arity, owner class, method name and JVM signature to
 * FunctionReferenceImpl, so the reference reports a named method, and the companion maps each kind
 * to that metadata. Most branches return Unit, while kinds 11 to 14 return what
 * MessageHandler.handle gives and kind 30 returns the resized URL. A receiver or argument of the
 * wrong type fails with ClassCastException at the cast.
 */
package unnamed

import com.ralromex.account.customercenter.contract.CustomerCenterClickEvent
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.ralromex.account.customercenter.faq.MyCustomerFaqActivity
import com.ralromex.account.customercenter.inquiry.MyCustomerQnaWriteActivity
import com.ralromex.account.customercenter.main.CustomerCenterActivity
import com.ralromex.account.customercenter.qna.MyCustomerQnaActivity
import com.ralromex.account.customercenter.terms.MyCustomerTermsActivity
import com.ralromex.core.domain.config.type.WebViewUrlType
import com.ralromex.download.list.contract.DownloadListEvent
import com.ralromex.live.player.intent.LivePlayerEvent
import com.ralromex.logger.TvingLog
import java.util.Objects
import kotlin.jvm.internal.FunctionReferenceImpl
import net.cj.cjhv.gs.tving.R

/**
 * Bound function reference whose target is selected by [kind].
 */
class EventDispatchReference : FunctionReferenceImpl, (Any?) -> Any? {

    /**
     * Set at construction and never changed; it selects the branch in invoke and, for the first
     * constructor, the reported owner, name and signature.
     */
    val kind: Int

    /**
     * Fixes arity at 1 and flags at 0 and takes all metadata from the companion tables; kinds
     * absent from them, such as 1 or 4, report ComposeHostFragment.handleClickEvent(String).
     */
    constructor(receiver: Any?, kind: Int) : super(1, receiver, ownerOf(kind), nameOf(kind), signatureOf(kind), 0) {
        this.kind = kind
    }

    /**
     * Lets the caller supply arity, owner, name, signature and flags directly, so the reported
     * metadata need not match the companion tables; kind still picks the invoke branch.
     */
    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        kind: Int
    ) : super(arity, receiver, owner, name, signature, flags) {
        this.kind = kind
    }

    /**
     * Several kinds share a body, for example 1 and 2 both forward a ConnectionStatus to
     * StreamManager.onConnectionStatus; the receiver is always the object bound at construction.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        1 -> {
            val connectionStatus = p1 as ConnectionStatus
            val streamManager = receiver as StreamManager
            streamManager.onConnectionStatus(connectionStatus)
            Unit
        }

        2 -> {
            val connectionStatus = p1 as ConnectionStatus
            val streamManager = receiver as StreamManager
            streamManager.onConnectionStatus(connectionStatus)
            Unit
        }

        3 -> {
            val event = p1 as PlayerEvent
            val player = receiver as PlayerViewModel
            // The event is not handled before invoke returns: a coroutine in the view model's
            // scope runs a SuspendDispatchTask that carries the event and the view model.
            CoroutineLaunch.launch(
                ViewModelScopes.scopeOf(player),
                null,
                null,
                SuspendDispatchTask(event, player, null, 17),
                3
            )
            Unit
        }

        4 -> {
            val code = p1 as String
            val activity = receiver as ComposeHostFragment
            // Selection happens before close, so a code such as "E100" reaches the fragment while
            // it is still open.
            activity.selectItem(code)
            activity.close()
            Unit
        }

        5 -> {
            val effect = p1 as CustomerCenterClickEvent
            val activity = receiver as CustomerCenterActivity
            // Each click event maps to one navigation; the tracked branches record their route
            // with the event tracker before starting the screen, so the route is recorded even if
            // the launch later fails.
            activity.let { it ->
                when (effect) {
                    is CustomerCenterClickEvent.Close -> {
                        it.finish()
                    }

                    is CustomerCenterClickEvent.Faq -> {
                        it.viewModel.eventTracker.track(FaqRoute.instance)
                        launchActivity(it, MyCustomerFaqActivity::class.java)
                    }

                    is CustomerCenterClickEvent.QnaWrite -> {
                        it.viewModel.eventTracker.track(InquiryState.INSTANCE)
                        launchActivity(it, MyCustomerQnaWriteActivity::class.java)
                    }

                    is CustomerCenterClickEvent.QnaList -> {
                        it.viewModel.eventTracker.track(QnaHistoryRoute.instance)
                        launchActivity(it, MyCustomerQnaActivity::class.java)
                    }

                    is CustomerCenterClickEvent.MembershipHistory -> {
                        it.viewModel.eventTracker.track(MembershipHistoryRoute.instance)
                        // Opens the legacy web view with the URL the view model gives for the
                        // membership history type, a localized title and the string "purchase".
                        LegacyWebViewLauncher.open(
                            it,
                            LegacyWebView2(
                                it.viewModel.webViewUrl(WebViewUrlType.AccountMembershipHistory),
                                Objects.requireNonNull(it.getString(R.string.my_buy_membership_history)),
                                "purchase"
                            )
                        )
                    }

                    is CustomerCenterClickEvent.MiddleWayTermination -> {
                        // This branch and SubscriptionRetraction open their web views without
                        // recording a tracking event, unlike the other navigation branches.
                        LegacyWebViewLauncher.open(
                            it,
                            LegacyWebView2(
                                it.viewModel.webViewUrl(WebViewUrlType.MiddleWayTermination),
                                Objects.requireNonNull(it.getString(R.string.customer_center_category_middle_way_termination)),
                                "purchase"
                            )
                        )
                    }

                    is CustomerCenterClickEvent.SubscriptionRetraction -> {
                        LegacyWebViewLauncher.open(
                            it,
                            LegacyWebView2(
                                it.viewModel.webViewUrl(WebViewUrlType.SubscriptionRetraction),
                                Objects.requireNonNull(it.getString(R.string.customer_center_category_subscription_retraction)),
                                "purchase"
                            )
                        )
                    }

                    is CustomerCenterClickEvent.Terms -> {
                        it.viewModel.eventTracker.track(TermsRoute.instance)
                        launchActivity(it, MyCustomerTermsActivity::class.java)
                    }

                    is CustomerCenterClickEvent.ExternalLink -> {
                        val customerCenterViewModel = it.viewModel
                        // resolve yields a Result; a failure is logged by the app logger and
                        // leaves url null, so nothing is launched.
                        val urlResult = customerCenterViewModel.linkResolver.resolve(ExternalLinkKey.instance)

                        val urlError = urlResult.exceptionOrNull()
                        if (urlError != null) {
                            TvingLog.e(urlError)
                        }

                        val url: Uri? = urlResult.getOrNull()

                        // A launch failure is captured by runCatching instead of escaping the
                        // activity; a null url makes launchResult null, which skips both the
                        // launch and the logging below.
                        val launchResult = url?.let { uri ->
                            runCatching {
                                val intent = Intent(Intent.ACTION_VIEW, uri)
                                // Checking for a handling activity first sends the no-handler case
                                // down the same logged path as a startActivity failure; a missing
                                // package manager counts as no handler.
                                if (it.packageManager == null || intent.resolveActivity(it.packageManager) == null) throw ActivityNotFoundException("No activity found to handle: $uri")

                                it.startActivity(intent)
                            }
                        }

                        val e = launchResult?.exceptionOrNull()
                        if (e != null) {
                            TvingLog.e(e)
                        }
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }
            Unit
        }

        6 -> {
            val effect = p1 as DownloadListEvent
            val component = receiver as DownloadListController
            component.onEvent(effect)
            Unit
        }

        7 -> {
            val effect = p1 as DownloadListEvent
            val component = receiver as DownloadListController
            component.onEvent(effect)
            Unit
        }

        8 -> {
            val action = p1 as ControllerAction
            val fragment = receiver as DownloadPlayerFragment
            // Every action is logged first, including the ones ignored below.
            val logger = PlayerLogger
            logger.log("DownloadPlayerFragment", "onControllerFragmentAction() called with: action = $action", false)
            when (action) {
                is BackAction -> {
                    logger.log("DownloadPlayerFragment", "back() called", false)
                    // Back goes through the activity's back-press dispatcher; when the fragment
                    // has no activity, nothing happens.
                    fragment.activity?.onBackPressedDispatcher?.onBackPressed()
                }
                CloseAction.instance -> fragment.close(true)
                PlayAction.instance -> fragment.playerController().play()
                ForcePlayAction.instance -> {
                    val playerController = fragment.playerController()
                    // The force-play flag is set to true before play is called, so play already
                    // sees it.
                    playerController.forcePlayState.update(null, true)
                    playerController.play()
                }
                PauseAction.instance -> fragment.playerController().pause()
                is SeekAction -> fragment.seek(action.value)
                // These actions are accepted but trigger nothing in this fragment.
                SettingsAction.instance, is SubtitleAction, LockAction.instance, UnlockAction.instance,
                CastAction.instance, is SpeedAction, is QualityAction, is ForwardAction,
                is RewindAction, is VolumeAction -> Unit
                else -> throw NoWhenBranchMatchedException()
            }
            Unit
        }

        9 -> {
            val sourceEpisodeId = p1 as String
            // The episode list dialog's handleClickEvent: the clicked episode's media code.
            val viewModel = receiver as EpisodeListDialog
            viewModel.selectItem(sourceEpisodeId)
            // Analytics are collected only when the dialog has analytics info; the event carries a
            // copy of that state whose mediaCode is the clicked code, e.g. "E100".
            viewModel.analyticsInfo?.let { analyticsState ->
                val analyticsEventCollector = viewModel.analyticsEventCollector
                val analyticsEvent = EpisodeListDetailClick(analyticsState.copy(mediaCode = sourceEpisodeId))
                analyticsEventCollector.collect(analyticsEvent)
            }
            viewModel.close()
            Unit
        }

        10 -> {
            val isChecked = p1 as Boolean
            // The episode list dialog's handleContinueSwitched.
            val viewModel = receiver as EpisodeListDialog
            val r = viewModel.toast
            // Cancelling the previous toggle's toast means quick switches show only the latest
            // message; the new toast is stored so the next call can cancel it.
            r?.cancel()
            val toast = Toast.makeText(
                viewModel.context,
                if (isChecked) R.string.continue_play_selected else R.string.continue_play_unselected,
                Toast.LENGTH_SHORT
            )
            viewModel.toast = toast
            toast?.show()
            val analyticsEventCollector = viewModel.analyticsEventCollector
            // The analytics event carries the new switch state, true when continuous play was
            // turned on.
            val analyticsEvent = PlayContinueClick(isChecked)
            analyticsEventCollector.collect(analyticsEvent)
            Unit
        }

        11 -> {
            val error = p1 as String
            val viewModel = receiver as MessageHandler
            // Kinds 11 to 14 return handle's result to the caller instead of Unit.
            MessageHandler.handle(viewModel, error)
        }

        12 -> {
            val error = p1 as String
            val viewModel = receiver as MessageHandler
            MessageHandler.handle(viewModel, error)
        }

        13 -> {
            val error = p1 as String
            val viewModel = receiver as MessageHandler
            MessageHandler.handle(viewModel, error)
        }

        14 -> {
            val error = p1 as String
            val viewModel = receiver as MessageHandler
            MessageHandler.handle(viewModel, error)
        }

        15 -> {
            val effect = p1 as UiEffect
            val activity = receiver as UiEffectHost
            activity.handleEffect(effect)
            Unit
        }

        16 -> {
            val effect = p1 as UiEffect
            val activity = receiver as UiEffectHost
            activity.handleEffect(effect)
            Unit
        }

        17 -> {
            // HistoryWishStandaloneScreen binds this kind to LabelSelectionViewModel.processIntent.
            val intent = p1 as HistoryWishIntent
            val viewModel = receiver as LabelSelectionViewModel
            viewModel.processIntent(intent)
            Unit
        }

        18 -> {
            val action = p1 as PopUpAction
            val fragment = receiver as HomePopUpDialog
            fragment.onPopUpAction(action)
            Unit
        }

        19 -> {
            val action = p1 as PopUpAction
            val fragment = receiver as HomePopUpDialog
            fragment.onPopUpAction(action)
            Unit
        }

        21 -> {
            val throwable = p1 as Throwable
            val viewModel = receiver as ErrorReporter
            viewModel.report(throwable)
            Unit
        }

        22 -> {
            val action = p1 as ScreenAction
            val activity = receiver as ScreenActionHost
            activity.onAction(action)
            Unit
        }

        23 -> {
            val errorCode = p1 as ErrorCode
            val viewModel = receiver as ErrorCodeViewModel
            viewModel.onErrorCode(errorCode)
            Unit
        }

        24 -> {
            val screen = p1 as Screen
            val fragment = receiver as ScreenNavigator
            fragment.navigate(screen)
            Unit
        }

        25 -> {
            val errorCode = p1 as ErrorCode
            val viewModel = receiver as ErrorCodeViewModel
            viewModel.onErrorCode(errorCode)
            Unit
        }

        26 -> {
            val screen = p1 as Screen
            val fragment = receiver as ScreenNavigator
            fragment.navigate(screen)
            Unit
        }

        27 -> {
            // DispatchLambda6 binds this kind to LiveDetailViewModel.onEvent.
            val event = p1 as LivePlayerEvent
            val viewModel = receiver as LiveDetailViewModel
            viewModel.onEvent(event)
            Unit
        }

        28 -> {
            val action = p1 as ScreenAction
            val activity = receiver as ScreenActionHost
            activity.onAction(action)
            Unit
        }

        // The argument may be null; the resized URL is returned to the caller.
        30 -> (receiver as HistoryDataSourceImpl).resizeImageUrl(p1 as String?)

        else -> {
            // Every other kind above 28 lands here, including 29.
            val action = p1 as LiveEvent
            // Reached by 29 and by any kind without its own branch, such as 20 or 31; each needs a
            // LiveMainScreen receiver and a LiveEvent argument.
            val fragment = receiver as LiveMainScreen
            fragment.onEvent(action)
            Unit
        }
    }

    private companion object {
        /**
         * Used only by the first constructor; kind 29 is listed here, while invoke reaches it
         * through the else branch.
         */
        fun ownerOf(kind: Int): Class<*> = when (kind) {
            5 -> CustomerCenterActivity::class.java
            6 -> DownloadListController::class.java
            9 -> EpisodeListDialog::class.java
            10 -> EpisodeListDialog::class.java
            18 -> HomePopUpDialog::class.java
            17 -> LabelSelectionViewModel::class.java
            19 -> HomePopUpDialog::class.java
            27 -> LiveDetailViewModel::class.java
            29 -> LiveMainScreen::class.java
            30 -> HistoryDataSourceImpl::class.java
            else -> ComposeHostFragment::class.java
        }

        /**
         * Entries line up with ownerOf and signatureOf kind by kind, so adding or changing a kind
         * means updating all three tables.
         */
        fun nameOf(kind: Int): String = when (kind) {
            5 -> "handleClickEvent"
            6 -> "onEvent"
            9 -> "handleClickEvent"
            10 -> "handleContinueSwitched"
            18 -> "onPopUpAction"
            17 -> "processIntent"
            19 -> "onPopUpAction"
            27 -> "onEvent"
            29 -> "onEvent"
            30 -> "resizeImageUrl"
            else -> "handleClickEvent"
        }

        /**
         * JVM method descriptors put parameter types in parentheses and the return type after,
         * with V for void and Z for boolean; kind 10, for example, takes a boolean and returns
         * nothing.
         */
        fun signatureOf(kind: Int): String = when (kind) {
            5 -> "handleClickEvent(Lcom/ralromex/account/customercenter/contract/CustomerCenterClickEvent;)V"
            6 -> "onEvent(Lcom/ralromex/download/list/contract/DownloadListEvent;)V"
            9 -> "handleClickEvent(Ljava/lang/String;)V"
            10 -> "handleContinueSwitched(Z)V"
            18 -> "onPopUpAction(Lunnamed/PopUpAction;)V"
            17 -> "processIntent(Lcom/ralromex/history/wish/contract/HistoryWishIntent;)V"
            19 -> "onPopUpAction(Lunnamed/PopUpAction;)V"
            27 -> "onEvent(Lcom/ralromex/live/player/intent/LivePlayerEvent;)V"
            29 -> "onEvent(Lcom/ralromex/live/main/intent/LiveEvent;)V"
            30 -> "resizeImageUrl(Ljava/lang/String;)Ljava/lang/String;"
            else -> "handleClickEvent(Ljava/lang/String;)V"
        }
    }
}
