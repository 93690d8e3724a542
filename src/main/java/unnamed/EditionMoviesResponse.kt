/*
 * Gson maps the snake_case JSON names onto these properties, so "code" fills id and "grade_code"
 * fills grade. Every field defaults to null, so a key the body lacks leaves its field null, and a
 * missing "result" leaves items null rather than empty. hasMore stays the raw string.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/** The other editions of a movie (its season's movies), as the content API's body holds them; flags are "Y" or "N". */
data class EditionMoviesResponse(
    @SerializedName("has_more") val hasMore: String? = null,
    @SerializedName("result") val items: List<Item>? = null,
) {
    /**
     * One entry of "result". Its yes/no flags stay strings here, and nothing in this class turns
     * them into Booleans, so each one can be "Y", "N" or null.
     */
    data class Item(
        @SerializedName("code") val id: String? = null,
        @SerializedName("name") val title: String? = null,
        @SerializedName("image") val posterUrl: String? = null,
        @SerializedName("free_yn") val isFree: String? = null,
        @SerializedName("adult_yn") val isAdult: String? = null,
        @SerializedName("dub_ver_yn") val isDub: String? = null,
        @SerializedName("subtitle_ver_yn") val isSubtitle: String? = null,
        @SerializedName("direct_ver_yn") val isDirectVer: String? = null,
        @SerializedName("tving_original_yn") val isTvingOriginal: String? = null,
        @SerializedName("tving_exclusive_yn") val isTvingExclusive: String? = null,
        @SerializedName("movie_exclusive_yn") val isMovieExclusive: String? = null,
        @SerializedName("hd_yn") val isHd: String? = null,
        @SerializedName("sale_yn") val isSale: String? = null,
        @SerializedName("guest_yn") val isGuest: String? = null,
        @SerializedName("quality") val quality: String? = null,
        @SerializedName("grade_code") val grade: String? = null,
    )
}
