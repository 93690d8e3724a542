/*
 * The loaded state of the movie info screen, the MovieInfoState beside MovieInfoLoading: player
 * data, title and grade, reaction, the related, recommended, ranking and curation lists, and flags
 * for download, age, purchase, expiry, guide and event.
 */
package unnamed

import kotlinx.collections.immutable.ImmutableList

data class MovieUiState(
    val data: MoviePlayerData,
    val title: String,
    val grade: String?,
    val isDownloadEnabled: Boolean,
    val isFan: Boolean,
    val reaction: ContentReaction?,
    val relatedMovies: ImmutableList<*>,
    val recommendations: ImmutableList<*>,
    val rankings: ImmutableList<RankingItemUi>,
    val curations: CurationList,
    val isAgeRestricted: Boolean,
    val isPurchaseRequired: Boolean,
    val blockMessage: String?,
    val isExpired: Boolean,
    val isGuideShown: Boolean,
    val isEventEnabled: Boolean,
) : MovieInfoState
