/*
 * Routes several unrelated callback interfaces through one object. Each override casts the stored
 * target to the type it expects and forwards the call, so a target of the wrong type for a kind
 * fails with a ClassCastException only when the call arrives. run and getContentProgress serve the
 * ad proxy, and get builds an InstanceHandle from a ComponentHolder's factory. invoke posts an
 * ExpireTask to the scope's dispatcher handler, onApplyWindowInsets pads the cast dialog layouts,
 * and onDeepLinking passes a parsed link to a SwitchCallback. kind picks a branch only in run,
 * saveState, get and invoke.
 */
package unnamed

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker
import com.google.firebase.encoders.EncodingException
import com.ralromex.logger.TvingLog
import com.ralromex.player.googlecast.ExpandedControlsActivity
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.URL

/**
 * Both target and kind are fixed at construction, so one instance always takes the same branch of
 * each override.
 */
class KindDispatcher(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : ContentProgressProvider, InstanceHandleProvider, DeepLinkListener,
    EventConsumer, BundleHandler,
    InsetsListener, Runnable {

    /**
     * The ad proxy's runnables (AdProxyManager builds kinds 0 to 4 on itself): 0, posted 200 ms
     * after an ad break loads, starts the loaded IMA ads; 1 (the surface check, posted when an ad
     * starts, removed when the screen-on hold ends) reports the ad's progress to the player and
     * checks again every 200 ms; 2 lays the shown ad views out again; 3 (posted when an IMA
     * request starts, removed when the load answers) gives the session up once the request has
     * waited longer than the connect and read timeouts together; 4 starts the filler player.
     */
    override fun run() {
        val manager = target as AdProxyManager
        // Any kind other than 0 to 3 falls to playWithTracking, not just 4.
        when (kind) {
            0 -> manager.adsManager?.start()
            1 -> {
                val adsManager = manager.adsManager
                val listener = manager.playerListener
                if (adsManager != null && listener != null && manager.currentAd != null) {
                    val progress = adsManager.adProgress
                    // IMA gives milliseconds and the listener gets seconds, so 1500 ms into a
                    // 30000 ms ad is reported as 1.5 and 30.0.
                    listener.updateProgress(progress.currentTimeMs / 1000.0, progress.durationMs / 1000.0)
                }
                // The repost sits outside the null check, so polling goes on every 200 ms even
                // while no ad or listener is set.
                manager.handler.postDelayed(this, 200L)
            }
            2 -> manager.playerInfo?.playerView?.requestLayout()
            3 -> {
                // A resumeTime of 0 means no request is pending, and the check then ends without
                // posting itself again.
                if (manager.resumeTime != 0L) {
                    // With connectTimeout 5000 and readTimeout 10000, the session is given up once
                    // 15000 ms have passed since resumeTime.
                    if (System.currentTimeMillis() - manager.resumeTime >= (manager.connectTimeout + manager.readTimeout).toLong()) {
                        // resumeTime is cleared before finishWithNoAds, so the request counts as
                        // no longer pending when the no-ads path runs.
                        manager.resumeTime = 0L
                        manager.finishWithNoAds()
                    } else {
                        manager.handler.postDelayed(this, 200L)
                    }
                }
            }
            else -> manager.playWithTracking()
        }
    }

    override fun saveState(
        outState: Bundle,
        key: String?,
    ) {
        // Kind 15 saves state for the expanded cast controls activity, and every other kind treats
        // target as a DownloadPlayerFragment; key is not used.
        when (kind) {
            15 -> {
                val loginActivityWebViewClient = target as ExpandedControlsActivity
                ResultBundleHelper.handleResult(outState, loginActivityWebViewClient)
            }

            else -> {
                val castDialogToastHelper = target as DownloadPlayerFragment
                ResultBundleHelper.handleResult(outState, castDialogToastHelper)
            }
        }
    }

    /**
     * Both branches cast target to ComponentHolder and return a fresh instance from its factory,
     * so kind does not change the result.
     */
    override fun get(): InstanceHandle = when (kind) {
        1 -> {
            val lifecycleWeakCompositeObserver = target as ComponentHolder
            lifecycleWeakCompositeObserver.factory.create()
        }

        else -> {
            val channelEnum = target as ComponentHolder
            channelEnum.factory.create()
        }
    }

    override fun getContentProgress(): VideoProgressUpdate {
        val permission = target as AdProxyManager
        val fragment1 = permission.playerInfo
        val raceTicket = fragment1?.durationMs
        // A missing player, or a duration of 0 or less, reports not ready. Otherwise positionMs
        // 1234.7 with durationMs 60000.0 becomes 1234 and 60000, because toLong truncates.
        if (raceTicket == null || raceTicket <= 0.0) {
            return VideoProgressUpdate.VIDEO_TIME_NOT_READY
        }
        val statuslethargy = fragment1!!.positionMs.toLong()
        return VideoProgressUpdate(
            statuslethargy,
            raceTicket.toLong(),
        )
    }

    /**
     * Kind 10 forwards the event's callback, and any other kind forwards the target itself as an
     * ExpiryListener. Either way an ExpireTask is posted to the dispatcher's handler rather than
     * run on the calling thread.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            10 -> {
                val permission = target as ItemAddedEvent
                val scope = p1 as MainThreadScope
                val callback = permission.callback
                val dispatcher = scope.dispatcher
                dispatcher.handler.post(ExpireTask(10, dispatcher, callback))
            }

            else -> {
                val expired = target as ExpiryListener
                val networkConnection = p1 as MainThreadScope
                val dispatcher = networkConnection.dispatcher
                dispatcher.handler.post(ExpireTask(11, dispatcher, expired))
            }
        }
    }

    override fun onApplyWindowInsets(
        v: View,
        insets: androidx.core.view.WindowInsetsCompat,
    ): androidx.core.view.WindowInsetsCompat {
        val dialogFragmentListener = target as CastRouteDialog
        // The bottom inset becomes the bottom padding of both layouts, and their left, top and
        // right paddings are kept.
        val bottomInset = insets.getInsets(647).bottom
        TvingLog.d(
            "CastDialog inset bottom=" + bottomInset,
        )
        // A null layout is skipped by the safe call, and the !! reads are evaluated only after the
        // receiver has been found non-null.
        dialogFragmentListener.notConnectedLayout?.setPadding(
            dialogFragmentListener.notConnectedLayout!!.paddingLeft,
            dialogFragmentListener.notConnectedLayout!!.paddingTop,
            dialogFragmentListener.notConnectedLayout!!.paddingRight,
            bottomInset,
        )
        dialogFragmentListener.connectedLayout?.setPadding(
            dialogFragmentListener.connectedLayout!!.paddingLeft,
            dialogFragmentListener.connectedLayout!!.paddingTop,
            dialogFragmentListener.connectedLayout!!.paddingRight,
            bottomInset,
        )
        // The insets are returned unchanged rather than consumed.
        return insets
    }

    override fun onDeepLinking(result: DeepLinkResult) {
        val changelistSchool = target as SwitchCallback
        val statusnbt = result.status
        val deepLinkPayload = result.deepLink
        // error is true when a deep link value is present. error1 holds only the class name of
        // DeepLinkResult.Error, not the error's detail, so the log shows just that some error was
        // set.
        val error = deepLinkPayload?.deepLinkValue != null
        val error1 = if (result.error == null) {
            null
        } else {
            DeepLinkResult.Error::class.java.simpleName
        }
        TvingLog.d(
            "LOG_TAG / UDL status = $statusnbt, " +
                "deepLinkValuePresent = $error, " +
                "errorType = " +
                "$error1",
        )
        // Only a FOUND result can reach the callback; any other status is just logged.
        if (result.status == DeepLinkResult.Status.FOUND) {
            val deepLinkPayload = result.deepLink
            val stringValue = deepLinkPayload?.getStringValue("host")
            // A link passes if its host value passes the contains check or if it is deferred; a
            // FOUND link that meets neither is dropped silently.
            if (
                (deepLinkPayload != null && stringValue != null &&
                    StringUtils2.contains(stringValue, "app.onelink.example", false)) ||
                    result.deepLink?.isDeferred == true
            ) {
                val deepLink = result.deepLink
                val lettDeepLink = deepLink?.deepLinkValue
                // A passing link with no deep link value still calls the callback, with null
                // instead of a Uri.
                if (lettDeepLink != null) {
                    val parse = Uri.parse(lettDeepLink)
                    changelistSchool.invoke(parse)
                } else {
                    changelistSchool.invoke(null)
                }
            }
        }
    }

}
