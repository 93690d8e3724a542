/*
 * Runs one of four media requests chosen by resumeIndex for contentId and maps the response into
 * app models. Index 0 checks media access, classifies the stream and throws a media API error
 * unless the result code is accepted. Index 1 returns the URL payload as fetched. Index 2 turns a
 * short-drama feed into a ShortDramaFeed and gathers each item's auth-gate block by code. Any
 * other index builds a ShortDramaHomeFeed from band responses.
 */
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
     * The result type depends on the branch. Index 0 yields Unit when access passes, index 1
     * yields the raw payload, index 2 yields a ShortDramaFeed and any other value yields a
     * ShortDramaHomeFeed.
     */
    suspend fun execute(): Any {
        return when (resumeIndex) {
            0 -> {
                val mediaAccess = repo.mediaApi.checkMediaAccess(contentId)
                // Passes false and the fast-channel flag looked up for the same contentId, so the
                // stream type reflects whether this id is a fast channel.
                val contentType =
                    MediaInfoRepository.classifyStreamType(
                        contentId,
                        mediaAccess,
                        false,
                        repo.deviceInfoHolder.isFastChannel(contentId)
                    )
                val previewMessage = PreviewMessage(
                    mediaAccess.result.title,
                    mediaAccess.result.message,
                    mediaAccess.result.subMessage
                )
                // Built before the result code is checked so that a thrown error can carry the
                // classified media info and its preview message.
                val contentInfo = MediaInfo2(
                    mediaCode = contentId,
                    type = contentType,
                    previewMessage = previewMessage
                )

                // Codes "000" and "170" pass and make the branch yield Unit. Any other code
                // throws, with null title, message and subMessage replaced by empty strings.
                when (mediaAccess.result.code) {
                    "000", "170" -> Unit
                    else -> throw MediaInfoRepository.getMediaApiError(
                        mediaAccess.result.code,
                        mediaAccess.result.title
                            ?: "",
                        mediaAccess.result.message
                            ?: "",
                        mediaAccess.result.subMessage
                            ?: "",
                        contentInfo,
                        mediaAccess.result.gradeCode
                    )
                }
            }

            // Returns the API response unchanged, with no mapping or code check.
            1 -> repo.mediaApi.fetchUrlPayload(contentId)
            2 -> {
                val shortDramaFeed = repo.mediaApi.fetchUrl(contentId)
                val resolvedCookies = MediaInfoRepository.RESERVED_QUERY_KEYS
                // Filled only for items whose copied auth-gate block is non-null. Keys are item
                // codes, so if two items share a code, the later item's block wins.
                val authGateOverrides = mutableMapOf<String, Map<String, Any?>>()
                // A null items list gives an empty contents list rather than failing.
                val contents = shortDramaFeed.items?.map { item: ShortDramaContentResponse ->
                    val authGateBlock = MediaInfoRepository.copyNonEmptyMaps(item.authGate)
                    if (authGateBlock != null) {
                        authGateOverrides[item.code] = authGateBlock
                    }

                    val streamInfo = item.stream
                    // The vtt block becomes the thumbnail options, with a missing path or image
                    // replaced by an empty string.
                    val subtitleInfo = streamInfo?.vtt?.let { PreviewThumbnailOptions(it.vttPath ?: "", it.vttImg ?: "") }
                    // Each track keeps its position as index. isSelected is true only when
                    // selected uppercases to "Y", so "y" gives true, while "N" or null give false.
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
                    // The Widevine URL is preferred over the non-DRM URL. If both are missing,
                    // createUrl receives an empty string.
                    val contentVideoUrl = repo.createUrl(
                        streamInfo?.playback?.drm?.widevine ?: streamInfo?.playback?.nonDrm ?: "",
                        true
                    )
                    // DRM applies only when drmYn uppercases to "Y". A missing stream block counts
                    // as no DRM.
                    val isDrm = "Y" == streamInfo?.drmYn?.uppercase(Locale.ROOT)
                    // Takes the first license entry whose drmType equals "Widevine" ignoring case,
                    // or null if none matches.
                    val widevine = streamInfo?.playback?.drm?.license?.drmLicenseData
                        ?.firstOrNull { it.drmType.equals("Widevine", ignoreCase = true) }
                    // A null result from createDrmInfo leaves drmOptions null in the media info
                    // below.
                    val drmInfo = MediaInfoRepository.createDrmInfo(widevine?.drmServerUrl, widevine?.drmHeaderKey, widevine?.drmHeaderValue, isDrm)
                    // duration converts totalPlayTime from seconds by multiplying by 1000, so 90
                    // becomes 90000 and a missing value becomes 0. contentTitle joins title and
                    // shareLinkUrl with "/", so a null part prints as "null".
                    val contentPlayerInfo = MediaInfo2(
                        mediaCode = item.code,
                        contentUrl = contentVideoUrl,
                        type = StreamType.ShortDramaType,
                        contentTitle = "${item.title}/${item.shareLinkUrl}",
                        lastViewTime = item.lastPlayTime ?: 0L,
                        duration = (item.totalPlayTime ?: 0L) * 1000L,
                        authGateInfo = authGateBlock,
                        drmOptions = drmInfo?.let { DrmOptions(it.licenseUrl, it.drmHeaderKey, it.drmHeaderValue) },
                        thumbnailOptions = subtitleInfo,
                        subtitleInfo = subtitles,
                        contentInfo = MediaContentInfo(
                            programCode = item.programCode ?: "",
                            coverImages = MediaCoverImages(imageUrl = item.thumbnailImageUrl),
                            drmYn = streamInfo?.drmYn,
                            startTimeSec = item.totalPlayTime,
                        ),
                        logInfo = item.logInfo,
                        audioCode = streamInfo?.audioCode,
                        ratingInfo = streamInfo?.ratingInfo?.let { ratingInfo ->
                            MediaInfoRepository.convertAds(
                                ratingInfo
                            )
                        }
                    )

                    // The error comes from getPlaybackError using the item's result and the built
                    // media info. Touch feedback strings other than "TRANSITION" or "SOUND" become
                    // VibrateFeedback. The ending subtitle lines are joined with newlines, so
                    // ["a","b"] becomes "a\nb", and rollingLabels and buttons are always empty.
                    ShortDramaContent(
                        code = item.code,
                        title = item.title ?: "",
                        subTitle = item.subTitle ?: "",
                        description = item.description ?: "",
                        thumbnailImageUrl = item.thumbnailImageUrl ?: "",
                        mediaInfo = contentPlayerInfo,
                        like = item.like?.let { likeInfo ->
                            if (likeInfo.isLiked != null) {
                                // Reached only when isLiked is non-null, so like stays null when
                                // the server omits isLiked.
                                ShortsLike(isLiked = likeInfo.isLiked == true, count = likeInfo.count)
                            } else null
                        },
                        infoApiUrl = item.infoApiUrl ?: "",
                        shareLinkUrl = item.shareLinkUrl ?: "",
                        index = item.index ?: 0,
                        lastPlayTime = item.lastPlayTime ?: 0,
                        error = MediaInfoRepository.getPlaybackError(item.result, contentPlayerInfo),
                        selection = item.selection?.let { selection ->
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
                                        } ?: emptyList<TouchFeedback>(),
                                        isSelected = button.isSelected == true
                                    )
                                } ?: emptyList()
                            )
                        },
                        endingOption = item.endingOption?.let { endingOption ->
                            EndingOption(
                                title = endingOption.title ?: "",
                                subTitle = endingOption.subTitle?.joinToString("\n") ?: "",
                                episodes = endingOption.episodes ?: emptyList(),
                                rollingLabels = emptyList(),
                                buttons = emptyList()
                            )
                        },
                        authGateInfo = authGateBlock
                    )
                } ?: emptyList()
                // Only an exact "IMMERSIVE" selects the immersive type. Any other value, including
                // null or a different case, gives DefaultFeedType.
                val feedType = shortDramaFeed.type
                // authGateInfoByCode is null, not an empty map, when no item had an auth-gate
                // block.
                ShortDramaFeed(
                    items = contents,
                    prevApiUrl = shortDramaFeed.prevApiUrl ?: "",
                    nextApiUrl = shortDramaFeed.nextApiUrl ?: "",
                    totalCount = shortDramaFeed.totalCount ?: 0,
                    type = if ("IMMERSIVE" == feedType) ImmersiveFeedType else DefaultFeedType,
                    bandModel = shortDramaFeed.bandModel,
                    abtestGroup = shortDramaFeed.abtestGroup,
                    authGateInfoByCode = authGateOverrides.takeIf { it.isNotEmpty() }
                )
            }

            else -> {
                // This branch handles index 3 and also any other unmatched value, including
                // negatives.
                val homeResponse = repo.mediaApi.fetchUrlData(contentId)
                val resolvedCookies = MediaInfoRepository.RESERVED_QUERY_KEYS
                // A null bands list yields an empty feed. Each band is converted by the repository
                // using its own band type, in response order.
                ShortDramaHomeFeed(
                    (homeResponse.bands ?: emptyList()).mapTo(ArrayList<UiBandItem>()) { bandResponse ->
                        repo.toShortDramaSection(bandResponse.getBandType(), bandResponse)
                    }
                )
            }
        }
    }
}
