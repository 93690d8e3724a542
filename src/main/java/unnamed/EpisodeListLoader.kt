package unnamed

/**
 * Loads one page of a series' episode list, 26 per request, mapped into display models.
 */
class EpisodeListLoader(
    private val holder: EpisodeRepository,
    private val seriesCode: String,
    private val page: Int,
    private val sortOrder: String
) {
    suspend operator fun invoke(): EpisodePage {
        val remoteDataSource = holder.remoteDataSource
        val storeHolder = holder.settings
        val localeTag = storeHolder.getLocaleTag()

        val response = remoteDataSource.getEpisodeList(
            seriesCode,
            26,
            page,
            sortOrder,
            "CSOD0200",
            localeTag,
            storeHolder.getRebootModeValue()
        )

        // A null response gives an empty list here, but the hasNext line below still dereferences
        // it with !!.
        val episodeList = (response?.getEpisodes() ?: emptyList()).map { dto ->
            val isFreeProgram = dto.getEpisode()?.getTypeCode() == "C012"
            val configUrl = holder.imageConfig
            val imageUrl = if (isFreeProgram) {
                val liveInfo = dto.getProgram()?.getImages()?.firstOrNull { it.getCode() == "CAIP0400" }
                // A missing image yields just the base URL appended with an empty string.
                FormatAppendHelper.append(configUrl.getImageBaseUrl(), liveInfo?.getUrl() ?: "")
            } else {
                val programInfo = dto.getEpisode()?.getImages()?.let { list ->
                    list.getOrNull(0)
                }
                FormatAppendHelper.append(configUrl.getImageBaseUrl(), programInfo?.getUrl() ?: "")
            }

            // Missing fields become empty strings or zero rather than null.
            Episode(
                contentCode = dto.getEpisode()?.getContentCode() ?: "",
                displayOrder = dto.getEpisode()?.getDisplayOrder() ?: 0,
                episodeNumber = dto.getEpisode()?.getEpisodeNumber() ?: 0,
                broadcastDate = dto.getBroadcastDate()?.getValue() ?: "",
                broadcastDateForSort = dto.getEpisode()?.getBroadcastDateForSort() ?: "",
                title = dto.getEpisode()?.getTitle()?.getValue() ?: "",
                broadcastYear = dto.getEpisode()?.getBroadcastYear() ?: 0L,
                imageUrl = imageUrl,
                isUhd = dto.getEpisode()?.getUhdYn()?.equals("Y", ignoreCase = true) == true,
                isAdult = dto.getEpisode()?.getAdultYn()?.equals("Y", ignoreCase = true) == true
            )
        }

        // Throws if the response is null, after mapping has already treated it as empty.
        val hasNext = response!!.getHasMoreYn()?.equals("Y", ignoreCase = true) == true
        return EpisodePage(episodeList, hasNext)
    }
}
