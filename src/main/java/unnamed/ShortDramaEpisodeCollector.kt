/*
 * Implements one FlowCollector whose behavior is picked by caseIndex, so a single class provides
 * eleven different handlers for episode data, player callbacks, web events and notifications.
 * Every emitted value goes through emit to one handler, which casts the shared state and payload
 * fields to the types that case expects. The handler then pushes results into flows, updates
 * Compose state or the player, or forwards commands to a downstream collector. The constructor
 * arguments must match the chosen case, because a mismatch only shows up as a ClassCastException
 * when the first value arrives. Handlers keep nothing between emissions except what the state and
 * payload objects hold.
 */
package unnamed

import android.webkit.WebView
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import com.ralromex.core.domain.push.model.DeviceInfoVo
import com.ralromex.core.webkit.js.model.SocialAuthTokenInfo
import com.ralromex.core.webkit.js.onSocialAuthToken
import com.ralromex.logger.TvingLog
import com.ralromex.web.scaleup.TvingWebActivity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class ShortDramaEpisodeCollector(
    val caseIndex: Int,
    val state: Any,
    val payload: Any?,
) : FlowCollector<Any?> {
    /**
     * Any caseIndex outside 0..9, including negatives, falls through to handleWebAction.
     */
    override suspend fun emit(value: Any?) = when (caseIndex) {
        0 -> forwardIfNotEmpty(value)
        1 -> collectEpisodes(value as Resource)
        2 -> handleNextMediaInfo(value)
        3 -> handleProgress(value)
        4 -> handleSheetIndex(value)
        5 -> handleNotifyChange(value)
        6 -> handleLiveMediaInfo(value)
        7 -> handleBufferState(value)
        8 -> handleSocialAuthToken(value)
        9 -> handleWebEvent(value)
        else -> handleWebAction(value)
    }

    private suspend fun forwardIfNotEmpty(value: Any?) {
        // The incoming value is cast to List before the payload check, so a non-list value throws
        // even when nothing would be emitted.
        val downstream = state as FlowCollector<Any?>
        val list = value as List<*>
        if ((payload as List<*>).isNotEmpty()) {
            downstream.emit(list)
        }
    }

    /**
     * Loads episode data into the view model; Resource subtypes other than success and error are
     * ignored.
     */
    suspend fun collectEpisodes(resource: Resource) {
        val viewModel = state as ShortDramaEpisodeViewModel
        when (resource) {
            is ResourceSuccess -> {
                val data = resource.data as ShortDramaEpisodeData
                // Header fields are written only while they are still empty or null, so the first
                // successful load sets them and later loads cannot overwrite them, while the
                // sections below are re-emitted on every load.
                if (viewModel.title.value.isEmpty()) {
                    viewModel.title.emit(data.title)
                }
                if (viewModel.code.value.isEmpty()) {
                    viewModel.code.emit(data.code)
                }
                if (viewModel.description.value.isEmpty()) {
                    viewModel.description.emit(data.description)
                }
                if (viewModel.detail.value == null) {
                    viewModel.detail.emit(data.detail)
                }
                if (viewModel.relatedItems.value.isEmpty()) {
                    viewModel.relatedItems.emit(data.relatedItems)
                }
                // null emits both labels, false only the primary one, true only the secondary one
                val labelMode = payload as Boolean?
                for (section in data.sections) {
                    when (section) {
                        is EpisodeGroup -> {
                            viewModel.episodeNumber.emit(section.number)
                            if (labelMode != true) {
                                viewModel.primaryLabel.emit(section.primaryLabel)
                            }
                            if (labelMode != false) {
                                viewModel.secondaryLabel.emit(section.secondaryLabel)
                            }
                            // A -1 from indexOfFirst means no item is selected, and the previous
                            // selectedIndex is left unchanged.
                            val selectedIndex = section.items.indexOfFirst { it.isSelected }
                            if (selectedIndex != -1) {
                                viewModel.selectedIndex.emit(selectedIndex)
                            }
                            // An empty item list is not emitted, so the previously emitted items
                            // remain.
                            section.items.takeIf { it.isNotEmpty() }?.let {
                                viewModel.episodeItems.emit(it)
                            }
                            viewModel.updateEpisodes(section.episodes)
                        }
                        is EpisodeList -> viewModel.episodeList.emit(section.episodes)
                    }
                }
            }
            is ResourceError -> {
                val error = resource.throwable
                TvingLog.d("ShortDramaEpisodeViewModel", error.message.toString())
                // A throwable without a message is reported as an empty string rather than null.
                viewModel.errorMessage.emit(error.message ?: "")
            }
            else -> return
        }
    }

    private suspend fun handleNextMediaInfo(value: Any?) {
        val mediaInfo = value as NextMediaRequest
        val player = state as TvingExoPlayer
        // Proceeds only when the player already holds media info with a non-empty contentId; with
        // null media info or an empty id the request is dropped and nothing is reset.
        val nextCode = (player.mediaInfo.value as MediaInfo?)?.contentId
        if (!nextCode.isNullOrEmpty()) {
            player.resetNextMedia()
            val shortDramaState = payload as NextMediaViewModel
            // Launched in the view model's scope instead of being called directly, so emit returns
            // without waiting for onNextMedia and the work follows that scope's lifetime.
            shortDramaState.viewModelScope.launch {
                shortDramaState.onNextMedia(mediaInfo)
            }
        }
    }

    private suspend fun handleProgress(value: Any?) {
        val positionMs = (value as Number).toLong()
        val hasReported = payload as MutableState<Boolean>
        // Duration is read from the player on each value, and a zero or negative duration is
        // skipped so an unknown length never sets the flag.
        val durationMs = ((state as TvingExoPlayer).duration.value as Number).toLong()
        // Marks the state once playback passes 70% of the duration.
        if (
            durationMs > 0L &&
            positionMs > durationMs * 0.7f &&
            !hasReported.value
        ) {
            // For a 100000 ms duration the threshold is 70000 ms, so position 70001 sets the flag;
            // this handler only ever sets it to true and never clears it.
            hasReported.value = true
        }
    }

    private suspend fun handleSheetIndex(value: Any?) {
        val viewModel = state as SheetListViewModel
        val sheets = viewModel.sheetItems.value as Iterable<SheetItem>
        // Finds the position of the first selected sheet's id; with no selected item this is
        // normally indexOf(null) = -1, which the maxOf below turns into 0 so the list scrolls to
        // the first item.
        val selectedIndex = sheets.map(SheetItem::id).indexOf(sheets.firstOrNull(SheetItem::isSelected)?.id)
        val viewPager = payload as ListScrollState
        viewPager.scrollToItem(
            maxOf(0, selectedIndex),
            0,
        )
    }

    private suspend fun handleNotifyChange(value: Any?) {
        // Forwards a value only when it equals the type held in payload, null included, so a null
        // payload lets only null values through.
        val notificationType = value as NotificationType?
        if (notificationType == payload as NotificationType?) {
            (state as FlowCollector<Any?>).emit(notificationType)
        }
    }

    private suspend fun handleLiveMediaInfo(value: Any?) {
        val mediaInfoResult = value as Resource
        val player = state as TvingExoPlayer
        val trackingParams = payload as MediaInfo
        val message =
            "onNextLiveMediaInfoCollected() called with: resource = $mediaInfoResult, mediaInfo = $trackingParams"
        // The message is always built, but it is logged only when a log writer is configured.
        if (LogConfig.writer != null) {
            TvingLog.d(player.tag, message, 3)
        }
        when (mediaInfoResult) {
            is ResourceSuccess -> {
                val mediaInfo = mediaInfoResult.data as MediaInfo
                val startTime = mediaInfo.startTime?.let { formatTime(it) }
                val endTime = mediaInfo.endTime?.let { formatTime(it) }
                LogConfig.writer?.log(
                    player.tag,
                    "Next MediaInfo success: mediaCode = ${mediaInfo.mediaCode}, title = ${mediaInfo.title}, " +
                        "schedule = $startTime-$endTime",
                    true,
                )
                // Keeps every other field of the payload media info and replaces only the title,
                // subtitle, schedule, program info and channel with the fetched values.
                player.nextLiveMediaInfo = trackingParams.copy(
                    title = mediaInfo.title,
                    subtitle = mediaInfo.subtitle,
                    startTime = mediaInfo.startTime,
                    endTime = mediaInfo.endTime,
                    programInfo = mediaInfo.programInfo,
                    channel = mediaInfo.channel,
                )
            }
            is ResourceError -> {
                LogConfig.writer?.logError(player.tag, "Next MediaInfo error:", mediaInfoResult.throwable, true)
                // The failure is stored on the player as a playback error typed by its current
                // playback mode instead of being thrown.
                player.nextLiveMediaError = TvingExoPlayer.toPlaybackError(
                    mediaInfoResult.throwable,
                    toPlaybackType(player.playbackMode),
                )
            }
            else -> return
        }
    }

    private suspend fun handleBufferState(value: Any?) {
        // Example: with a value of 30 and a speed value of 50, the threshold is 50 / 2 = 25 in
        // integer division, so 30 selects PastHalfway; a value equal to the threshold stays
        // BeforeHalfway.
        val bufferedMs = (value as Number).toInt()
        val playbackSpeed = payload as State<*>
        val speedValue = (playbackSpeed.value as Number).toInt()
        val state = state as MutableState<Any>
        state.value =
            if (bufferedMs > speedValue / 2) {
                PastHalfway
            } else {
                BeforeHalfway
            }
    }

    private suspend fun handleWebEvent(value: Any?) {
        val collector = state as FlowCollector<Any?>
        val webEvent = value as WebEvent
        val webActivity = payload as WebEventHandler
        // Each web event maps to an outgoing command or to null, and null means the event was
        // fully handled here, so nothing is sent to the collector.
        val interfaceEvent: Any? =
            when (webEvent) {
                is WebInterfaceEvent -> {
                    val eventTracker = webActivity.eventTracker
                    when (webEvent) {
                        is RequestDeviceInfo -> {
                            // getOrThrow rethrows a device info failure out of emit, whereas a
                            // storage load failure is only logged and its result is still encoded.
                            val deviceInfo = webActivity.getDeviceInfo().getOrThrow() as DeviceInfoVo
                            val storageValues = webActivity.storageProvider.load()
                            storageValues.exceptionOrNull()?.let { TvingLog.e(it) }
                            DeviceInfoResponse(
                                deviceInfo,
                                encodeStorage(storageValues),
                            )
                        }

                        is PassThroughEvent -> PassThroughCommand(webEvent.payload)

                        is SendCustomEvent -> {
                            val customEvent = webEvent.event
                            // Custom events are tracked with the BRAZE platform set explicitly,
                            // while the next branch uses the two-argument TrackingEvent
                            // constructor.
                            eventTracker.track(
                                TrackingEvent(
                                    customEvent.eventName,
                                    customEvent.eventProperties,
                                    TrackingPlatform.BRAZE,
                                ),
                            )
                            null
                        }

                        is SendAmplitudeEvent -> {
                            val amplitudeEvent = webEvent.event
                            eventTracker.track(
                                TrackingEvent(
                                    amplitudeEvent.eventType,
                                    amplitudeEvent.properties,
                                ),
                            )
                            null
                        }

                        CloseRequest -> CloseCommand
                        IgnoredEvent, SkippedEvent -> null
                    }
                }
                is WebFunctionEvent -> webActivity.handle(webEvent)
                else -> null
            }
        if (interfaceEvent != null) {
            collector.emit(interfaceEvent)
        }
    }

    private suspend fun handleSocialAuthToken(value: Any?) {
        val providerName = value as SocialLoginResult
        val webView = (state as ActivityWebBinding).webView as WebView
        val webActivity = payload as TvingWebActivity
        val viewModel = webActivity.viewModel
        // A failure to get the device info or the access token propagates out of emit through
        // getOrThrow, so nothing is passed to the web view in that case.
        val deviceInfo = viewModel.getDeviceInfo().getOrThrow() as DeviceInfoVo
        val accessToken: String =
            runCatching { (viewModel.authTokenProvider.source as TokenStore).getAccessToken() }.getOrThrow()
        // Combines the login result's provider, token and secret with the device info and current
        // access token into the object handed to the web view's onSocialAuthToken.
        val authToken =
            SocialAuthTokenInfo.Companion.create(
                providerName.provider,
                providerName.authToken,
                providerName.authSecret,
                deviceInfo,
                accessToken,
            )
        (webView).onSocialAuthToken(authToken)
    }

    private suspend fun handleWebAction(value: Any?) {
        val action = value as NotificationAction
        val viewModel = state as NotificationViewModel
        val notification = payload as NotificationItem
        // Passes the notification held in payload together with the received action to the view
        // model, with no filtering in this case.
        viewModel.onAction(
            notification,
            action,
        )
    }
}
