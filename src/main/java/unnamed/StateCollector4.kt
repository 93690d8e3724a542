/*
 * Adapts one of several screen, player, worker and controller callbacks into a single
 * FlowCollector, with kind choosing the behaviour. emit casts target and the incoming value to the
 * types that kind expects and runs the matching handler, so a mismatched target or value throws
 * ClassCastException. getFunctionDelegate describes the same callback as a function reference, and
 * equals and hashCode are built on it. Any kind other than 1 through 7 falls to the out-stream ad
 * handler.
 */
package unnamed

import com.conviva.sdk.ConvivaSdkConstants
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.ralromex.core.domain.authgate.model.AuthGate
import com.ralromex.logger.TvingLog
import com.ralromex.onboarding.host.OnBoardingPermissionActivity
import com.ralromex.player.core.data.download.OfflineDownloadWatchLogWorker
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * target is the receiver or function the handler works on, and kind is the key read by both emit
 * and getFunctionDelegate, so the two whens must stay in step.
 */
class StateCollector4(
    val target: Any?,
    val kind: Int
) : FlowCollector<Any?>, FunctionAdapter {
    override suspend fun emit(value: Any?) {
        // kind is fixed at construction, so every emission on one collector takes the same branch.
        when (kind) {
            1 -> {
                val state = value as SsaiAdState
                val this_ = target as ConvivaCollectorImpl
                val message = "onSsaiAdStateChanged() called with: state = $state"
                if (LogConfig.logger != null) TvingLog.d("ConvivaCollectorImpl", message, 3)
                // Without videoAnalytics the handler returns here, so nothing is reported, not
                // even to adAnalytics.
                val videoAnalytics = this_.videoAnalytics ?: return
                when (state) {
                    is SsaiAdStarted -> {
                        // The break start goes out only when isBreakStart is set; otherwise only
                        // the per-ad report below is sent.
                        if (state.isBreakStart) videoAnalytics.reportAdBreakStarted(
                            ConvivaSdkConstants.AdPlayer.CONTENT,
                            ConvivaSdkConstants.AdType.SERVER_SIDE,
                        )

                        this_.adAnalytics?.apply {
                            val ad = state.adItem
                            // A missing ad id or ad system becomes an empty string, so those
                            // metadata entries are never null.
                            val assetName = ad.adId ?: ""
                            val adSystem = ad.adSystem ?: ""
                            // The asset name puts the ad system in brackets: adSystem "S" and adId
                            // "a1" give "[S] a1", while an empty system leaves "a1". Duration is
                            // in seconds: start 5000 and end 20000 give 15.0, and a missing end
                            // makes the span negative, which is clamped to 0. A userNo of 0 is
                            // reported as "NA".
                            val data = HashMap<String, Any?>()
                            // Local helper with the key as receiver, so "c3.ad.id".addData(x)
                            // stores x under that key.
                            fun String.addData(value: Any?) {
                                data[this] = value
                            }

                            "Conviva.assetName".addData(assetName.let { name ->
                                if (adSystem.isNotEmpty()) "[$adSystem] $name" else name
                            })
                            "Conviva.isLive".addData(this_.mediaInfo?.type is ChannelMediaType)
                            "Conviva.duration".addData((((ad.endTimeMs ?: 0L) - (ad.startTimeMs ?: 0L)).takeIf { it >= 0 } ?: 0L) / 1000.0)
                            "Conviva.playerName".addData(this_.playerName)
                            "Conviva.viewerId".addData(this_.accountRepository.currentAccount().userNo.takeIf { it != 0L } ?: "NA")
                            "c3.app.version".addData(this_.appInfo.appVersion())
                            "c3.ad.technology".addData("Server Side")
                            "c3.ad.id".addData(ad.adId ?: "")
                            "c3.ad.system".addData(adSystem)
                            "c3.ad.position".addData("Mid-roll")
                            reportAdStarted(data)
                        }

                        // The new ad is marked as playing once it has started; later PlayingState
                        // and PausedAdState values switch the metric.
                        this_.adAnalytics?.apply {
                            reportAdMetric(
                                "Conviva.playback_state",
                                ConvivaSdkConstants.PlayerState.PLAYING
                            )
                        }
                    }

                    is PlayingState -> this_.adAnalytics?.apply {
                        // Resume and pause only update the ad's playback_state metric, and nothing
                        // is sent when adAnalytics is null.
                        reportAdMetric(
                            "Conviva.playback_state",
                            ConvivaSdkConstants.PlayerState.PLAYING
                        )
                    }

                    is PausedAdState -> this_.adAnalytics?.apply {
                        reportAdMetric(
                            "Conviva.playback_state",
                            ConvivaSdkConstants.PlayerState.PAUSED
                        )
                    }

                    is Completed -> this_.adAnalytics?.reportAdEnded()

                    is SsaiAdBreakEnded -> videoAnalytics.reportAdBreakEnded()

                    is SsaiAdLoading -> Unit
                }
            }
            // The target is itself a suspending function that receives each value, and its result
            // is discarded.
            2 -> {
                (target as suspend (Any?) -> Any?).invoke(value)
            }
            3 -> {
                val state = value as ScreenState
                val this_ = target as MultiPlayerFragment
                val message = "onScreenStateCollected() called with: state = $state"
                TvingLog.d("MultiPlayerFragment", message, 3)
                // A failure to reach Crashlytics is swallowed, so the screen state below is still
                // applied.
                if (!message.isBlank()) {
                    try {
                        Firebase.crashlytics.log("MultiPlayerFragment> $message")
                    } catch (e: IllegalStateException) {
                        // ignored when Crashlytics is unavailable
                    }
                }
                // The layout choice is made again on every state, so leaving multi-window installs
                // the insets listener again.
                if (state.isInMultiWindow) {
                    // 멀티윈도우 모드에서는 inset을 제거한다
                    this_.binding.root.setPadding(0, 0, 0, 0)
                } else {
                    this_.binding.root.setOnApplyWindowInsetsListener(InsetsDispatcher(this_, 2))
                }
            }
            4 -> {
                val resource = value
                val this_ = target as OfflineDownloadWatchLogWorker
                val msg = "onDownloadWatchLogCollected() called with: resource = $resource"
                LogConfig.logger?.log("OfflineWatchLogWorker", msg, false)
                // Only the two Resource outcomes act, and any other value is ignored.
                when (resource) {
                    is ResourceSuccess -> {
                        LogConfig.logger?.log("OfflineWatchLogWorker", "Download Watch log sent", false)
                        // Deletion runs in the worker's own scope on the io dispatcher, so emit
                        // returns before the file is gone, and it happens only after a successful
                        // send.
                        this_.scope.launch(this_.dispatchers.io) {
                            this_.deleteWatchFile()
                        }
                    }

                    is ResourceError -> {
                        // On failure the file is not deleted here, and only the throwable is
                        // recorded.
                        DownloadLog.logException(
                            "OfflineWatchLogWorker",
                            "Download Watch log error: ",
                            resource.throwable,
                        )
                    }

                    else -> Unit
                }
            }
            5 -> {
                val effect = value as OnBoardingPermissionSideEffect
                val this_ = target as OnBoardingPermissionActivity
                // Each side effect maps to a single activity call: a permission request or
                // navigation through navigator.
                when (effect) {
                    is RequestNotificationPermission -> { this_.requestNotificationPermission() }
                    is NavigateNext -> { this_.navigator.navigateTo(this_) }
                }
            }
            // Each value goes to the channel's send, which suspends this collector while the
            // channel cannot accept it, so a slow consumer holds back the flow.
            6 -> {
                val item = value
                (target as SendChannel<Any?>).send(
                    item
                )
            }
            7 -> {
                val gate = value as AuthGate
                val this_ = target as AuthGateController
                // The latest AuthGate overwrites authGateState, and earlier values are not kept.
                this_.authGateState.value = gate
            }
            else -> {
                // Reached for every unmatched kind; the target is not used here, and the value is
                // only logged.
                val resource = value
                val message = "onAdStreamEventCollected() called with: resource = $resource"
                LogConfig.logger?.log("TvingOutStreamAdPlayer", message, false)
                when (resource) {
                    is ResourceSuccess -> {
                        LogConfig.logger?.log(
                            "TvingOutStreamAdPlayer",
                            "ad stream event log sent",
                            false,
                        )
                    }

                    is ResourceError -> {
                        LogConfig.logger?.logError(
                            "TvingOutStreamAdPlayer",
                            "ad stream event log error: ",
                            resource.throwable,
                            true,
                        )
                    }

                    else -> Unit
                }
            }
        }
    }

    /**
     * Compares function delegates rather than kind and target, so any FlowCollector that is also a
     * FunctionAdapter with an equal delegate matches.
     */
    override fun equals(other: Any?): Boolean =
        other is FlowCollector<*> && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()

    /**
     * Builds a new reference on each call that names the receiver method the matching emit branch
     * stands for, and the cast throws if target has the wrong type. Kind 2 returns the target
     * itself.
     */
    override fun getFunctionDelegate(): Function<*> =
        when (kind) {
            1 -> AdaptedFunctionReference(
                2, target as ConvivaCollectorImpl, ConvivaCollectorImpl::class.java, "onSsaiAdStateChanged",
                "onSsaiAdStateChanged(Lcom/ralromex/player/core/domain/ad/SsaiAdState;)V", 4
            )
            2 -> target as Function<*>
            3 -> AdaptedFunctionReference(
                2, target as MultiPlayerFragment, MultiPlayerFragment::class.java, "onScreenStateCollected",
                "onScreenStateCollected(Lcom/ralromex/player/core/domain/model/ScreenState;)V", 4
            )
            4 -> AdaptedFunctionReference(
                2, target as OfflineDownloadWatchLogWorker,
                OfflineDownloadWatchLogWorker::class.java, "onDownloadWatchLogFileCollected",
                "onDownloadWatchLogFileCollected(Lcom/ralromex/player/core/domain/model/Resource;)V", 4
            )
            5 -> AdaptedFunctionReference(
                2, target as OnBoardingPermissionActivity,
                OnBoardingPermissionActivity::class.java, "handleSideEffect",
                "handleSideEffect(Lcom/ralromex/onboarding/presentation/state/OnBoardingPermissionSideEffect;)V",
                4
            )
            6 -> FunctionReferenceImpl(
                2, target as SendChannel<*>, SendChannel::class.java, "send",
                "send(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0
            )
            7 -> AdaptedFunctionReference(
                2, target as AuthGateController, AuthGateController::class.java, "setAuthGate",
                "setAuthGate(Lcom/ralromex/core/domain/authgate/model/AuthGate;)V", 4
            )
            else -> AdaptedFunctionReference(
                2, target as OutStreamAdPlayer, OutStreamAdPlayer::class.java, "onAdStreamEventCollected",
                "onAdStreamEventCollected(Lcom/ralromex/player/core/domain/model/Resource;)V", 4
            )
        }

    /**
     * The hash follows the delegate, so it agrees with equals.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
