/*
 * Forwards all ten query arguments, in order, to fetchMovieCurations on holder.extra. The cast
 * throws ClassCastException if extra is any other type.
 */
package unnamed

import com.ralromex.core.data.remote.source.service.ContentDetailApiService

internal suspend inline fun FetchMovieCurationsCoroutine(
    holder: ContentRepositoryImpl,
    filter: String?,
    sort: String?,
    offset: Int,
    limit: Int,
    order: Int,
    genre: String?,
    language: String?,
    countryCode3: String?,
    countryFilter: String?,
    country2Filter: String?
) = (holder.extra as ContentDetailApiService).fetchMovieCurations(
    filter,
    sort,
    offset,
    limit,
    order,
    genre,
    language,
    countryCode3,
    countryFilter,
    country2Filter
)
