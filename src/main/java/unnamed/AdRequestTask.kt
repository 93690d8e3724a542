/*
 * Holds helpers that act only on the objects passed in: preparing a pre-live ad request with an
 * optional filler ad, syncing page presence timing, loading poll results, and sharing images to a
 * story through an intent. The object keeps no state of its own, and each function reads and
 * writes the holders it receives. In requestPreLive the proxy fields are reset before the filler
 * lookup, and the ad request is issued last, after any filler has been stored.
 */
package unnamed

import android.content.Intent
import android.graphics.Color
import com.ralromex.core.ui.model.UiText
import com.ralromex.logger.TvingLog
import java.util.Locale
import net.cj.cjhv.gs.tving.R
import org.json.JSONException
import org.json.JSONObject

object AdRequestTask {

    fun requestPreLive(
        adProxy: AdProxyManager, serviceType: String?, contentId: String?,
        preMidTotalDuration: Int, url: String?, playerConfig: PlayerConfig2
    ) {
        var serviceType = serviceType
        if (serviceType == null) serviceType = ""
        // A null or blank service type becomes "type1", and that value is also stored as the
        // proxy's live id.
        if (serviceType.isNullOrBlank()) {
            serviceType = "type1"
        }
        var contentId = contentId
        if (contentId == null) contentId = ""
        contentId.isBlank()
        // Zero or a negative total falls back to 900, so -5 becomes 900 while 600 stays 600.
        val sumPreMidTotalDuration = if (preMidTotalDuration <= 0) 900 else preMidTotalDuration
        // The selected spec is not used further
        val adParameter = if (playerConfig.industry.deviceSpec.isUpscaleSupportQuality()) {
            PlayerConfig2.UPSCALE_QUALITY_SPEC
        } else {
            PlayerConfig2.DEFAULT_QUALITY_SPEC
        }

        adProxy.adView?.setBackgroundColor(Color.TRANSPARENT)

        adProxy.liveId = serviceType
        adProxy.remainAdsDuration = sumPreMidTotalDuration

        adProxy.preLiveRetryCount = 3
        adProxy.requestStartTime = System.currentTimeMillis()

        // Cleared first so that a filler from an earlier call never survives when this call finds
        // none.
        adProxy.fillerAd = null

        var pipch: String? = null
        // Takes the value of the first "pipch" pair, so "a=1&pipch=ch05" yields "ch05". A pair
        // with no "=" or an empty value, such as "pipch=", splits to one part and is skipped.
        if (url != null && url.trim { it <= ' ' }.isNotEmpty()) {
            val userAgent = url.split("&").dropLastWhile { it.isEmpty() }
            for (parameter in userAgent) {
                val split = parameter.split("=").dropLastWhile { it.isEmpty() }
                if (split.size > 1) {
                    if (split[0] == "pipch") {
                        pipch = split[1]
                        break
                    }
                }
            }
        }
        val preLiveJson = adProxy.preLiveJson
        if (pipch != null && preLiveJson != null) {
            val downloadQuality = adProxy.qualityToUse
            val fillerAd = FillerAd()
            var channel: JSONObject? = null
            try {
                // The channel key is uppercased with the device's default locale, so "ch05" is
                // looked up as "CH05". A missing key, duration or media list throws JSONException,
                // which is caught below and leaves the filler url unset.
                channel = preLiveJson.getJSONObject(pipch.uppercase(Locale.getDefault()))
                if (channel != null) {
                    var string: String? = null
                    string = channel.getString("duration")
                    if (string != null) {
                        // Parts are read from the left as hours, minutes and seconds: "01:02:03"
                        // gives 3723 seconds, while "05:30" gives 5 hours and 30 minutes, or
                        // 19800.
                        val times = string.split(":").dropLastWhile { it.isEmpty() }
                        var hour = 0
                        var minute = 0
                        var second = 0
                        hour = if (times.size > 0) times[0].toInt() else 0
                        minute = if (times.size > 1) times[1].toInt() else 0
                        second = if (times.size > 2) times[2].toInt() else 0
                        fillerAd.duration = hour * 60 * 60 + minute * 60 + second
                    }

                    val bitrate = BitrateUtil.qualityToBitrate(downloadQuality)
                    // pick an mp4 file above the current bitrate
                    val mediaFiles = channel.getJSONArray("mediafiles")
                    var fillerAdMediafile: JSONObject? = null
                    if (mediaFiles != null) {
                        // Each mp4 entry with a bitrate above the current one replaces the
                        // previous pick, so the last such entry in the array wins, not the lowest.
                        for (i in 0..mediaFiles.length() - 1) {
                            val mf = mediaFiles.getJSONObject(i)
                            val mBitrate = mf.getString("bitrate").toInt()
                            val type = mf.getString("type")
                            if (bitrate < mBitrate && type.contains("mp4"))
                                fillerAdMediafile = mf
                        }
                        // fall back to the first mp4 file
                        if (fillerAdMediafile == null) {
                            for (i in 0..mediaFiles.length() - 1) {
                                val mf = mediaFiles.getJSONObject(i)
                                val type = mf.getString("type")
                                if (type.contains("mp4")) {
                                    fillerAdMediafile = mf
                                    break
                                }
                            }
                        }
                        if (fillerAdMediafile != null) {
                            val mBitrate = fillerAdMediafile.getString("bitrate").toInt()
                            fillerAd.url = fillerAdMediafile.getString("url")
                        }
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            // A filler is kept only if a url was resolved; a parsed duration alone is not enough.
            if (fillerAd.url != null)
                adProxy.fillerAd = fillerAd
        }

        // The ad request is made whether or not a filler was found.
        adProxy.requestPreLiveAds(sumPreMidTotalDuration, serviceType, url)
    }

    suspend fun syncPresence(
        value: PageRenderer,
        presencePersistTimeouts: Map<PageRenderer, Pair<Int, Int>>,
        presenceRules: FetchState,
        isBackNavSlideUp: MutableState<Boolean>,
        prevShowPage: MutableState<PageRenderer?>
    ) {
        // The same page as last time needs no work.
        if (prevShowPage.value == value) return

        // A pending back-navigation slide-up is consumed once: the page is recorded, but no scroll
        // happens.
        if (isBackNavSlideUp.value) {
            isBackNavSlideUp.value = false
            prevShowPage.value = value
            return
        }

        // This suspends until flags are loaded; if cancelled here, the previous page is not
        // updated, so the next call tries again.
        FeatureFlags.awaitLoaded()

        // A page without an entry uses exit duration 1 and persist time 0.
        val (exitDuration, persistTime) =
            presencePersistTimeouts[value]
                ?: (1 to 0)
        presenceRules.scrollTo(exitDuration, persistTime)
        prevShowPage.value = value
    }

    /**
     * 투표 결과 조회 코루틴
     */
    suspend fun fetchPollResults(
        stateHolder: ItemLayoutRenderer,
        header: ContentHeader,
        details: Details,
        pollId: String,
        selections: Set<String>
    ) {
        // On success the loaded value is passed on. On failure the error is logged, a load-failed
        // message is posted, and updatePollResults is still called with null.
        val result = stateHolder.pollRepository.waitForDelay(details.id)
        result.onSuccess {
            stateHolder.updatePollResults(pollId, header, details, selections, it)
        }
        result.exceptionOrNull()?.let { e ->
            TvingLog.e(
                "VoteShortsBandStateHolder",
                "getPollResults($pollId) failed: ${e.message}"
            )
            stateHolder.uiEvents.post(
                MessageEvent(UiText.Res(R.string.vote_shorts_results_load_failed))
            )

            stateHolder.updatePollResults(pollId, header, details, selections, null)
        }
    }

    /**
     * 스토리 공유 작업을 수행합니다.
     * 스티커와 배경 이미지를 각각 처리합니다.
     */
    suspend fun shareToStory(
        function: (StoryShareResult?) -> Unit,
        backgroundImage: StoryImage?,
        stickerImage: StoryImage?,
        controller: ControllerHolder
    ) {
        // Each image is saved only when given. A given image whose save returns null makes the
        // share report INVALID_IMAGE before any intent is built.
        val stickerFile = if (stickerImage == null) null else ControllerHolder.saveImage(controller, stickerImage, "sticker")
        val backgroundFile = if (backgroundImage == null) null else ControllerHolder.saveImage(controller, backgroundImage, "background")
        if ((stickerImage != null && stickerFile == null) || (backgroundImage != null && backgroundFile == null)) {
            function(StoryShareResult.INVALID_IMAGE)
            return
        }

        // null reports success
        var result: StoryShareResult? = null
        val context = controller.context
        // With neither image given, the share reports FAILED.
        if (stickerFile != null || backgroundFile != null) {
            val intent = Intent("com.instagram.share.ADD_TO_STORY")
            // The background supplies the data and type; with no background, the intent type comes
            // from the sticker.
            if (backgroundFile != null) {
                intent.setDataAndType(backgroundFile.uri, backgroundFile.mimeType)
            } else {
                intent.type = stickerFile?.mimeType
            }
            if (stickerFile != null) intent.putExtra("interactive_asset_uri", stickerFile.uri)
            intent.putExtra("source_application", context.getString(R.string.facebook_app_id))
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            // Read access is granted to the target package for each saved uri.
            for (uri in listOfNotNull(stickerFile?.uri, backgroundFile?.uri)) {
                context.grantUriPermission("com.instagram.android", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            // If no activity can handle the intent, the result is FAILED; otherwise null is
            // reported after the activity is started.
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
            } else {
                result = StoryShareResult.FAILED
            }
        } else {
            result = StoryShareResult.FAILED
        }

        function(result)
    }
}
