/*
 * Gson mapping for a curation movie list response, with SerializedName imported under the alias
 * g6d: a top-level result list of curations, each holding movies, each with names and images.
 * Every property is nullable, so a key missing from the JSON leaves the property null rather than
 * failing.
 */
package unnamed

import com.google.gson.annotations.SerializedName as g6d

/**
 * hasMore is kept as a raw String, so callers must interpret its text themselves rather than read
 * a Boolean.
 */
data class CurationMoviesResponse(
    @g6d(value = "result") val result: List<CurationMoviesResponse.ResultResponse>?,
    @g6d(value = "total_count") val totalCount: Int?,
    @g6d(value = "has_more") val hasMore: String?
) {
    /**
     * One curation entry, with its type and name and the movies listed under it.
     */
    data class ResultResponse(
        @g6d(value = "curation_type") val curationType: String?,
        @g6d(value = "curation_name") val curationName: String?,
        @g6d(value = "movies") val movies: List<CurationMoviesResponse.ResultResponse.MovieResponse>?
    ) {
        /**
         * The flags ending in Yn are plain strings with no conversion here. The null defaults only
         * help when the class is constructed directly in Kotlin.
         */
        data class MovieResponse(
            @g6d(value = "type") val type: String? = null,
            @g6d(value = "code") val code: String?,
            @g6d(value = "duration") val duration: Float?,
            @g6d(value = "free_yn") val freeYn: String?,
            @g6d(value = "grade_code") val gradeCode: String?,
            @g6d(value = "adult_yn") val adultYn: String?,
            @g6d(value = "name") val name: CurationMoviesResponse.ResultResponse.MovieResponse.NameResponse?,
            @g6d(value = "quality") val quality: String?,
            @g6d(value = "image") val image: List<CurationMoviesResponse.ResultResponse.MovieResponse.ImageResponse>?,
            @g6d(value = "direct_ver_yn") val directVerYn: String? = null,
            @g6d(value = "dub_ver_yn") val dubVerYn: String? = null,
            @g6d(value = "subtitle_ver_yn") val subtitleVerYn: String? = null,
            @g6d(value = "movie_code") val movieCode: String? = null,
            @g6d(value = "tving_original_yn") val tvingOriginalYn: String? = null,
            @g6d(value = "tving_exclusive_yn") val tvingExclusiveYn: String? = null,
            @g6d(value = "billing_package_tag") val billingPackageTag: String? = null
        ) {
            /**
             * One image entry, pairing a URL with a code string.
             */
            data class ImageResponse(
                @g6d(value = "url") val url: String?,
                @g6d(value = "code") val code: String?
            )

            /**
             * Holds only the ko key of the name object, so any other keys in it are not mapped.
             */
            data class NameResponse(
                @g6d(value = "ko") val ko: String?
            )
        }
    }
}
