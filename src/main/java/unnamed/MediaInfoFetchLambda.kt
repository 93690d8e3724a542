package unnamed

import com.ralromex.player.core.data.dto.ShortDramaContentResponse
import java.util.Locale

// resumeIndex picks which of the four requests this lambda runs.
class MediaInfoFetchLambda(
    private val resumeIndex: Int,
    private val repo: MediaInfoRepository,
    private val contentId: String
) {
    /**
     * The result type depends on resumeIndex: Unit for 0, the store's value for 1, ShortDramaFeed
     * for 2, and ShortDramaHomeFeed for any other index, negative ones included.
     */
    suspend fun execute(): Any {
        return when (resumeIndex) {
            0 -> {
                val mediaAccess = repo.mediaApi.checkMediaAccess(contentId)
                val contentType =
                    MediaInfoRepository.resolveAnnotation(
                        contentId,
                        mediaAccess,
                        false,
                        repo.deviceInfo.lookup(contentId)
                    )
                val previewMessage = PreviewMessage(
                    mediaAccess.result.title,
                    mediaAccess.result.message,
                    mediaAccess.result.subMessage
                )
                // Built before the code check because the thrown error carries it.
                val contentInfo = MediaInfo2(
                    code = contentId,
                    contentType = contentType,
                    previewMessage = previewMessage
                )

                // Only codes "000" and "170" pass; on success this branch yields Unit. Any other
                // code throws with contentInfo attached, and null texts become "".
                when (mediaAccess.result.code) {
                    "000", "170" -> Unit
                    else -> throw MediaInfoRepository.getMediaApiError2(
                        mediaAccess.result.code,
                        mediaAccess.result.title
                            ?: "",
                        mediaAccess.result.message
                            ?: "",
                        mediaAccess.result.subMessage
                            ?: "",
                        contentInfo,
                        mediaAccess.result.errorInfo
                    )
                }
            }

            1 -> repo.mediaStore.fetch(contentId)
            2 -> {
                val shortDramaFeed = repo.mediaApi.fetchUrl(contentId)
                val resolvedCookies = MediaInfoRepository.QUERY_PARAMS_TO_STRIP
                val authGateOverrides = mutableMapOf<String, Map<String, Any?>>()
                // A feed with no items yields an empty list, not null.
                val contents = shortDramaFeed.items?.map { item: ShortDramaContentResponse ->
                    val authGateBlock = MediaInfoRepository.copyNonEmptyMaps(item.authGate)
                    if (authGateBlock != null) {
                        // Keyed by item.code, so a later item with the same code replaces an
                        // earlier block. Items without a block add no entry.
                        authGateOverrides[item.code] = authGateBlock
                    }

                    val streamInfo = item.stream
                    val subtitleInfo = MediaInfoRepository.toSubtitleInfo(streamInfo?.vtt)
                    // index is the track's position in the stream's list. isSelected is true only
                    // for "Y" in any case; Locale.ROOT keeps uppercasing independent of the device
                    // locale.
                    val subtitles = streamInfo?.subtitles?.mapIndexed { index: Int, track ->
                        ShortDramaSubtitleTrack(
                            code = track.code ?: "",
                            name = track.name ?: "",
                            url = track.url ?: "",
                            isSelected = "Y" == track.selected?.uppercase(Locale.ROOT),
                            index = index,
                            lang = track.lang ?: "",
                            type = track.type ?: ""
                        )
                    }
                    // The Widevine URL is preferred over the non-DRM one. When both are missing,
                    // "" is passed.
                    val contentVideoUrl = repo.normalizeUrl(
                        streamInfo?.playback?.drm?.widevine ?: streamInfo?.playback?.nonDrm ?: "",
                        true
                    )
                    // duration arrives in seconds: 90 gives durationMillis 90000, and a missing
                    // duration gives 0.
                    val contentPlayerInfo = MediaInfo2(
                        code = item.code,
                        content = contentVideoUrl,
                        contentType = ShortDramaContentTypes.SHORT_DRAMA,
                        videoUrl = "${item.title}/${item.shareLinkUrl}",
                        lastPlayTime = item.lastPlayTime ?: 0L,
                        durationMillis = (item.duration ?: 0L) * 1000L,
                        authGate = authGateBlock,
                        widevine = MediaInfoRepository.getWidevineInfo(item.stream),
                        subtitleInfo = subtitleInfo,
                        trailer = subtitles,
                        metadata = MediaMetadata2(
                            programId = item.programId ?: "",
                            posterUrl = CoverImages(horizontal = item.thumbnailImageUrl),
                            isWatchable = streamInfo?.drmYn,
                            duration = item.duration,
                            isPlayable = streamInfo?.convivaYn
                        ),
                        trackingInfo = item.log,
                        audioTrack = streamInfo?.audioCode,
                        adsInfo = streamInfo?.ratingInfo?.let { ratingInfo: RatingInfo ->
                            MediaInfoRepository.convertAds(
                                ratingInfo
                            )
                        }
                    )

                    ShortDramaContent(
                        contentId = item.code,
                        title = item.title ?: "",
                        subTitle = item.subTitle ?: "",
                        description = item.description ?: "",
                        thumbnailUrl = item.thumbnailImageUrl ?: "",
                        contentPlayerInfo = contentPlayerInfo,
                        likeInfo = item.like?.let { likeInfo ->
                            if (likeInfo.isLiked != null) {
                                // Built only when isLiked is present; a like block without it maps
                                // to null rather than a zero count.
                                LikeInfo(isLiked = likeInfo.isLiked == true, count = likeInfo.count)
                            } else null
                        },
                        infoApiUrl = item.infoApiUrl ?: "",
                        shareUrl = item.shareLinkUrl ?: "",
                        totalContentCount = item.index ?: 0,
                        lastPlayTime = item.lastPlayTime ?: 0,
                        error = MediaInfoRepository.toPlayerError(item.result, contentPlayerInfo),
                        selectionInfo = item.selection?.let { selection ->
                            SelectionInfo(
                                viewTime = selection.viewTime ?: 0,
                                text = selection.text ?: "",
                                buttons = selection.button?.map { button ->
                                    ShortDramaSelectionButton(
                                        title = button.title ?: "",
                                        apiUrl = button.apiUrl ?: "",
                                        touchFeedback = button.touchFeedback?.map { feedback ->
                                            when (feedback) {
                                                "TRANSITION" -> TransitionFeedback
                                                "SOUND" -> SoundFeedback
                                                else -> VibrateFeedback
                                            }
                                        } ?: emptyList(),
                                        isSelected = button.isSelected == true
                                    )
                                } ?: emptyList()
                            )
                        },
                        endingOption = item.endingOption?.let { endingOption ->
                            EndingOption(
                                title = endingOption.header?.title ?: "",
                                subTitle = endingOption.subTitle ?: "",
                                episodes = endingOption.header?.episodes ?: emptyList(),
                                rollingLabels = endingOption.rollingLabels ?: emptyList(),
                                buttons = endingOption.buttons?.map { button ->
                                    EndingOptionButton(
                                        button.title ?: "",
                                        button.subTitle ?: "",
                                        button.imageUrl ?: "",
                                        button.apiUrl ?: ""
                                    )
                                } ?: emptyList()
                            )
                        },
                        authGate = authGateBlock
                    )
                } ?: emptyList()
                // Only the exact string "IMMERSIVE" selects ImmersiveFeedType; null or any other
                // value falls back to DefaultFeedType.
                val feedType = shortDramaFeed.type
                ShortDramaFeed(
                    contents = contents,
                    prevUrl = shortDramaFeed.prevApiUrl ?: "",
                    nextUrl = shortDramaFeed.nextApiUrl ?: "",
                    totalCount = shortDramaFeed.totalCount ?: 0,
                    shortDramaFeedType = if ("IMMERSIVE" == feedType) ImmersiveFeedType else DefaultFeedType,
                    bandModel = shortDramaFeed.bandModel,
                    abtestGroup = shortDramaFeed.abtestGroup,
                    authGateOverrides = authGateOverrides.takeIf { it.isNotEmpty() }
                )
            }

            else -> {
                // Missing bands give a home feed with no sections. Each band is mapped by its own
                // bandType.
                val homeResponse = repo.mediaApi.fetchUrlData(contentId)
                val resolvedCookies = MediaInfoRepository.QUERY_PARAMS_TO_STRIP
                ShortDramaHomeFeed(
                    (homeResponse.bands ?: emptyList()).map { bandResponse ->
                        repo.mapShortDramaSection(bandResponse.bandType, bandResponse)
                    }
                )
            }
        }
    }
}
