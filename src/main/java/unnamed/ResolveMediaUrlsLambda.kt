/*
 * Fetches the episodes linked to contentId and returns two links. The first comes from prev, or
 * from prevSeasonEpisodes when fallback is allowed. The second comes from next, or from
 * nextSeasonEpisodes in the same way. Each list is narrowed to one episode by
 * CollectionMaxUtil.pick. Each link is tagged primary or fallback by its source list.
 */
package unnamed

private suspend fun resolveMediaUrls(
    owner: MediaInfoRepository,
    contentId: String,
    allowFallback: Boolean,
): ResolvedSources {
    var second: LinkedEpisode? = null
    // The flag is sent to the API as "Y" or "N". When it is false, the season lists are also
    // ignored here.
    val response = owner.contentApi.getEpisodes(contentId, if (allowFallback) "Y" else "N")

    val stripParams = MediaInfoRepository.RESERVED_QUERY_KEYS

    // A null from pick is treated the same as a missing list.
    val firstEpisode = if (response.result.prev != null)
        (CollectionMaxUtil.pick(response.result.prev!!) as LinkedEpisodesResponse.Episode?) else null

    val firstFallback = if (response.result.prevSeasonEpisodes != null)
        (CollectionMaxUtil.pick(response.result.prevSeasonEpisodes!!) as LinkedEpisodesResponse.Episode?) else null

    val fallbackType = FallbackSourceType.fallback
    val primaryType = PrimarySourceType.primary
    // The same-season link wins. For example, if prev yields nothing but prevSeasonEpisodes yields
    // an episode, first is a fallback link when allowFallback is true and null when it is false.
    val first = when {
        firstEpisode != null -> LinkedEpisode(firstEpisode.code, firstEpisode.sequence, primaryType)
        firstFallback != null && allowFallback -> LinkedEpisode(firstFallback.code, firstFallback.sequence, fallbackType)
        else -> null
    }

    val secondEpisode = if (response.result.next != null)
        (CollectionMaxUtil.pick(response.result.next!!) as LinkedEpisodesResponse.Episode?) else null

    val secondFallback = if (response.result.nextSeasonEpisodes != null)
        (CollectionMaxUtil.pick(response.result.nextSeasonEpisodes!!) as LinkedEpisodesResponse.Episode?) else null

    // Mirrors the choice made for first; second stays null when neither list yields an episode.
    if (secondEpisode != null) {
        second = LinkedEpisode(secondEpisode.code, secondEpisode.sequence, primaryType)
    } else if (secondFallback != null && allowFallback) {
        second = LinkedEpisode(secondFallback.code, secondFallback.sequence, fallbackType)
    }
    return ResolvedSources(first, second)
}
