/*
 * Fetches one page of a series' episodes from the repository's remote source, passing the stored
 * locale tag and reboot mode value. Each returned item becomes an EpisodeDisplayItem, with missing
 * fields filled by empty strings, zero or false. Items whose episode type code is C012 use the
 * program image coded CAIP0400. All other items use the first episode image, and either URL is
 * joined to the configured image base URL.
 */
package unnamed

class EpisodeListLoader(private val holder: PlayRepository) {
    suspend operator fun invoke(seriesCode: String, page: Int, sortOrder: String): EpisodePage {
        val remoteDataSource = holder.remoteDataSource
        val storeHolder = holder.settings
        val localeTag = storeHolder.getLocaleTag()

        // Each request asks for 26 items under the fixed code CSOD0200, and page and sortOrder
        // pass through unchanged.
        val response = remoteDataSource.getEpisodeList(
            seriesCode,
            26,
            page,
            sortOrder,
            "CSOD0200",
            localeTag,
            storeHolder.rebootModeValue()
        )

        // A null response gives an empty list here, and the hasNext line below reads it as
        // having no further pages.
        val episodeList = (response?.episodes ?: emptyList()).map { dto ->
            val isFreeProgram = dto.episode?.typeCode == "C012"
            val configUrl = holder.imageConfig
            val imageUrl = if (isFreeProgram) {
                val liveInfo = dto.program?.images?.firstOrNull { it.code == "CAIP0400" }
                FormatAppendHelper.append(configUrl.getImageBaseUrl(), liveInfo?.url ?: "")
            } else {
                // A null or empty image list leaves programInfo null, so an empty string is
                // appended to the base URL; the same holds when no CAIP0400 image is found above.
                val programInfo = dto.episode?.images?.let { list ->
                    list.getOrNull(0)
                }
                FormatAppendHelper.append(configUrl.getImageBaseUrl(), programInfo?.url ?: "")
            }

            // uhdYn and adultYn match Y in any letter case, and any other or missing value gives
            // false.
            EpisodeDisplayItem(
                contentCode = dto.episode?.contentCode ?: "",
                displayOrder = dto.episode?.displayOrder ?: 0,
                episodeNumber = dto.episode?.episodeNumber ?: 0,
                broadcastDate = dto.broadcastDate?.value ?: "",
                broadcastDateForSort = dto.episode?.broadcastDateForSort ?: "",
                title = dto.episode?.title?.value ?: "",
                broadcastYear = dto.episode?.broadcastYear ?: 0L,
                imageUrl = imageUrl,
                isUhd = dto.episode?.uhdYn?.equals("Y", ignoreCase = true) == true,
                isAdult = dto.episode?.adultYn?.equals("Y", ignoreCase = true) == true
            )
        }

        // A null response means no further pages, matching the empty list above.
        val hasNext = response?.hasMoreYn?.equals("Y", ignoreCase = true) == true
        return EpisodePage(episodeList, hasNext)
    }
}
