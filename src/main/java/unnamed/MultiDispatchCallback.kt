/*
 * Routes three kinds of completion callback to the objects captured in target and payload, and
 * each handler casts those two fields to the types it needs. A file result is stored on its load
 * request before that request's listener runs. An ad-server JSON reply is parsed into per-type ad
 * break lists on the ad manager, and the pre-roll breaks are queued and requested. A failed or
 * unparsable reply is retried on the main looper while the retry counter stays positive, and is
 * reported as a failure once it reaches zero. A consume result is handed to the billing view
 * model.
 */
package unnamed


import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.EnhancedIntentService
import com.ralromex.inappbilling.GoogleInAppViewModel
import com.ralromex.inappbilling.interfaces.ConsumeListener
import com.ralromex.logger.TvingLog
import java.io.File
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap

/**
 * Shared callback object; [kind] selects the behaviour of [invoke] and [execute],
 * while [target] and [payload] carry the captured values.
 */
class MultiDispatchCallback(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
) : FileCallback, AdResponseListener,
    EventsFlushedCallback {

    /**
     * Both the type and the file are set before onLoaded runs, so the listener sees a complete
     * request; a null listener means nothing runs.
     */
    override fun onFileReady(f: File) {
        val callback = this.target as FileLoadRequest
        val mimeType = this.payload as FileType
        callback.fileType = mimeType
        callback.file = f
        val listener = callback.onLoaded
        listener?.run()
    }

    override fun onAdResponse(response: String?, adError: AdError?) {
        val adManager = this.target as AdProxyManager
        val channelUrl = this.payload as String
        val live = AdBreakType.live
        val post = AdBreakType.post
        val pre = AdBreakType.pre
        val metadataQueue = adManager.errorQueue
        val metadataMap = adManager.adsByType
        // Resets extraParams before parsing, so params from an earlier reply never carry over when
        // this reply has no "param" object.
        adManager.extraParams = HashMap<Any?, Any?>()
        if (adError != null) {
            // An ad error is queued only on the final attempt, so only the failure that ends the
            // retries reaches the error queue.
            if (adManager.preLiveRetryCount <= 0) {
                metadataQueue.push(adError)
            }
        } else {
            var error: Throwable? = null
            try {
                val origin = JSONObject(response)
                if (origin.has("pref")) {
                    adManager.saveAdCache(channelUrl, origin.getJSONObject("pref"))
                }
                val trackJson = origin.getJSONObject("track")
                val adsJson = origin.getJSONObject("ads")
                val preAds = ArrayList<AdBreak>()
                // The pre list goes into the map before its JSON is read, so even a reply without
                // "pre" gives an empty list rather than a missing entry.
                metadataMap[pre] = preAds
                if (adsJson.has("pre")) {
                    val preJson = adsJson.getJSONArray("pre")
                    var idx = 0
                    while (idx < preJson.length()) {
                        preAds.add(AdBreak(preJson.getJSONObject(idx), trackJson, -1, pre))
                        idx += 1
                    }
                }
                val duringPlaybackAdGroups = ArrayList<AdBreak>()
                val mid = AdBreakType.mid
                if (adsJson.has("mid")) {
                    val midJson = adsJson.getJSONObject("mid")
                    val midKeys = midJson.keys()
                    while (midKeys.hasNext()) {
                        val timeKey = midKeys.next()
                        val timeJson = midJson.getJSONArray(timeKey)
                        var timeIdx = 0
                        while (timeIdx < timeJson.length()) {
                            try {
                                // Each key under "mid" is parsed as the break's integer offset, so
                                // "300" gives 300. A key that isn't numeric fails for each of its
                                // entries, which are dropped with a stack trace while the rest
                                // continue.
                                duringPlaybackAdGroups.add(AdBreak(timeJson.getJSONObject(timeIdx), trackJson, Integer.parseInt(timeKey), mid))
                            } catch (e: NumberFormatException) {
                                e.printStackTrace()
                            }
                            timeIdx += 1
                        }
                    }
                }
                Collections.sort(duringPlaybackAdGroups, OrderComparator(1))
                metadataMap[mid] = duringPlaybackAdGroups
                val postAds = ArrayList<AdBreak>()
                metadataMap[post] = postAds
                if (adsJson.has("post")) {
                    val afterPlaybackJson = adsJson.getJSONArray("post")
                    var idx = 0
                    while (idx < afterPlaybackJson.length()) {
                        // The post offset is the whole-second duration: 95500 ms becomes 95500 /
                        // 1000 = 95.
                        postAds.add(AdBreak(afterPlaybackJson.getJSONObject(idx), trackJson, adManager.playerInfo.durationMs.toDouble().toInt() / 1000, post))
                        idx += 1
                    }
                }
                val liveAds = ArrayList<AdBreak>()
                metadataMap[live] = liveAds
                if (adsJson.has("live")) {
                    val liveJson = adsJson.getJSONObject("live")
                    val liveKeys = liveJson.keys()
                    while (liveKeys.hasNext()) {
                        val adType = liveKeys.next()
                        val adArray = liveJson.getJSONArray(adType)
                        var adIdx = 0
                        while (adIdx < adArray.length()) {
                            val adJson = adArray.getJSONObject(adIdx)
                            // The key under "live" is written into each ad's JSON as "type" before
                            // the AdBreak is built from it.
                            adJson.put("type", adType)
                            liveAds.add(AdBreak(adJson, trackJson, -1, live))
                            adIdx += 1
                        }
                    }
                }
                if (origin.has("param")) {
                    adManager.extraParams = JsonConverter.toMap(origin.getJSONObject("param"))
                }
                if (origin.has("option")) {
                    val optionJson = origin.getJSONObject("option")
                    if (optionJson.has("show")) {
                        adManager.showOption = optionJson.getJSONObject("show")
                    }
                    if (optionJson.has("filler")) {
                        adManager.fillerOption = optionJson.getJSONObject("filler")
                    }
                }
            } catch (e2: JSONException) {
                error = e2
            }
            if (error == null) {
                // A successful parse zeroes the retry counter and returns early, so the retry and
                // failure code below runs only for an error reply or a parse failure.
                adManager.preLiveRetryCount = 0
                DebugLog.log("Request Pre Ads")
                val preAdGroups = metadataMap[pre] as ArrayList<AdBreak>?
                if (preAdGroups != null) {
                    adManager.prepareQueue()
                    // Each pre break is offered only if canRequestAd("pre") allows it at that
                    // moment, so some breaks may be skipped.
                    for (adGroup in preAdGroups) {
                        if (adManager.canRequestAd("pre")) {
                            adManager.podQueue.offer(adGroup)
                        }
                    }
                    // Pre breaks are taken out of the map once queued, and requestNextAd then
                    // starts working through the queue.
                    metadataMap.remove(pre)
                    adManager.requestNextAd()
                }
                adManager.onAdsLoaded()
                if (LogConfig.logger != null) {
                    TvingLog.d("TvingAdPlayer", "loadFinished", 3)
                }
                return
            }
            metadataQueue.push(AdError("parsing", channelUrl, "Vson parsing error\n" + error.message, -1, adManager.requestStartTime))
            error.printStackTrace()
        }
        // Retry after a second while retries remain; otherwise report the failure.
        val retries = adManager.preLiveRetryCount
        // With 2 retries left, the counter drops to 1 and the request is posted again after 1000
        // ms. At 0, the error log is sent only if errors were queued, and then the manager is told
        // there are no ads and the load failed.
        if (retries > 0) {
            adManager.preLiveRetryCount = retries - 1
            Handler(Looper.getMainLooper()).postDelayed(DispatchRunnable3(1, adManager, channelUrl), 1000L)
        } else {
            if (metadataQueue.size > 0) {
                adManager.sendErrorLog(false)
            }
            adManager.finishWithNoAds()
            adManager.notifyLoadFailed(2)
            adManager.playerListener.onReceiveFailed(3)
        }
    }

    /**
     * Unlike the other handlers this one is not an override, and it passes the result and token
     * straight to the view model's static handler along with the captured listener.
     */
    fun onConsumed(billingResult: BillingResult?, token: String?) {
        val viewModel = this.target as GoogleInAppViewModel
        val listener = this.payload as ConsumeListener
        GoogleInAppViewModel.handleConsumeResult(viewModel, listener, billingResult, token)
    }
}
