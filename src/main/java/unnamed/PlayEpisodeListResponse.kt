/*
 * Turns the legacy service's episode-list body into plain player models: from() maps each result
 * item into an Item holding an Episode, a Program with only its images, and the broadcast date as
 * text, and it carries hasMore over unchanged.
 */
package unnamed

/**
 * Episode list of the player, read from the legacy episodes call's items: each item's episode, its
 * program's images and its broadcast date.
 */
class PlayEpisodeListResponse(val episodes: List<Item>, val hasMoreYn: String?) {
    class Item(val episode: Episode?, val program: Program?, val broadcastDate: Text?)

    /** typeCode is the episode's clip type (C012 for a free program's clip); broadcast dates are yyyyMMdd. */
    class Episode(
        val typeCode: String?,
        val images: List<Image>?,
        val contentCode: String?,
        val displayOrder: Int?,
        val episodeNumber: Int?,
        val broadcastDateForSort: String?,
        val title: Text?,
        val broadcastYear: Long?,
        val uhdYn: String?,
        val adultYn: String?
    )

    class Program(val images: List<Image>?)

    class Image(val code: String?, val url: String?)

    class Text(val value: String?)

    companion object {
        /**
         * A null body or a null result yields an empty list, and a null body also gives a null
         * hasMoreYn.
         */
        fun from(body: EpisodeListResponse?): PlayEpisodeListResponse = PlayEpisodeListResponse(
            body?.result.orEmpty().map { info ->
                val episode = info.episode
                // This one yyyyMMdd number feeds the sort key, the year and the item's date text.
                val date = episode?.broadcast_date
                Item(
                    episode?.let {
                        // frequency fills both displayOrder and episodeNumber. Dividing the date
                        // by 10000 and truncating drops the MMdd digits, leaving the year. uhdYn
                        // is Y only when quality contains UHD in any case, and N when quality is
                        // null. adultYn falls back to the item's own flag.
                        Episode(
                            typeCode = it.pip_cliptype,
                            images = it.image?.map { image -> Image(image.code, image.url) },
                            contentCode = it.code,
                            displayOrder = it.frequency,
                            episodeNumber = it.frequency,
                            broadcastDateForSort = date?.toString(),
                            title = Text(it.name?.ko),
                            broadcastYear = date?.let { d -> (d / 10000).toLong() },
                            uhdYn = if (it.quality?.contains("UHD", ignoreCase = true) == true) "Y" else "N",
                            adultYn = it.adult_yn ?: info.adult_yn
                        )
                    },
                    info.program?.let { Program(it.image?.map { image -> Image(image.code, image.url) }) },
                    date?.let { Text(it.toString()) }
                )
            },
            body?.hasMore
        )
    }
}
