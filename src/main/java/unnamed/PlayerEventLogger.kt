/*
 * Sends player playback events to a Braze event logger and shares a content link built from the
 * TVING service domain. dispatchEvent picks a record key for the event type and logs it with the
 * media info. sendLog fetches the domain, logs any failure, and passes its string form to
 * ComposeHelpers.
 */
package unnamed

import android.content.Context
import com.ralromex.logger.TvingLog

class PlayerEventLogger(
    private val logSource: GetWebViewDomainUrlUseCase,
    private val logSink: PlaybackEventTracker,
    private val logFormatter: AppRouter,
) {
    /** The player's binding (ProviderFactory3 case 53) builds it from the device info: the same collaborators over its context. */
    constructor(deviceInfo: DeviceInfo) : this(GetWebViewDomainUrlUseCase(), BrazeEventLogger(deviceInfo.context), AppRouter())

    fun dispatchEvent(
        eventType: PlayerEventType,
        mediaInfo: MediaInfo2,
    ) {
        when (eventType) {
            // logSink must be a BrazeEventLogger, as the secondary constructor supplies; any other
            // PlaybackEventTracker makes this cast throw ClassCastException.
            PlayerEventType.PLAYING -> {
                (logSink as BrazeEventLogger).logPlayEvent(
                    eventKey = PlayerEventRecord.PlayingStarted,
                    mediaInfo = mediaInfo,
                )
            }
            PlayerEventType.FULLSCREEN -> {
                (logSink as BrazeEventLogger).logPlayEvent(
                    eventKey = PlayerEventRecordAlt.PlayingStartedFullScreen,
                    mediaInfo = mediaInfo,
                )
            }
        }
    }

    fun sendLog(
        context: Context,
        episodeCode: String?,
    ) {
        val encodedContent =
            logSource
                .getDomain(ServiceDomain.TVING)
                .onFailure {
                    TvingLog.e(it)
                }.asStringOrEmpty()
        ComposeHelpers.shareContentLink(context, episodeCode, encodedContent)
    }
}
