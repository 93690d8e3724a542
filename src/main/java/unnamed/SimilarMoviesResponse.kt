/*
 * Models the JSON body that Gson reads for similar-movie recommendations: a list of items plus one
 * recommendation id. Every property is nullable with a null default, so a missing key leaves null
 * instead of failing. SerializedName binds each property to its snake_case key, so renaming a
 * Kotlin property does not change what is read.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/** Movies similar to one movie, as the recommendation API's body holds them; flags are "Y" or "N". */
data class SimilarMoviesResponse(
    @SerializedName("result") val result: List<Item>? = null,
    @SerializedName("recommendation_uuid") val recommendationUuid: String? = null,
) {
    /**
     * One recommended movie as it arrives: the yes/no flags stay raw strings, and the count and
     * timestamp stay nullable. SimilarMovie's fields, by contrast, are non-null Booleans, Strings
     * and numbers, so building one from an Item has to turn each flag into a Boolean and supply a
     * value for every missing field.
     */
    data class Item(
        @SerializedName("code") val code: String? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("adult_yn") val adultYn: String? = null,
        @SerializedName("subtitle_ver_yn") val subtitleVerYn: String? = null,
        @SerializedName("image") val image: String? = null,
        @SerializedName("free_yn") val freeYn: String? = null,
        @SerializedName("tving_exclusive_yn") val tvingExclusiveYn: String? = null,
        @SerializedName("product_year") val productYear: String? = null,
        @SerializedName("genre") val genre: String? = null,
        @SerializedName("release_date") val releaseDate: String? = null,
        @SerializedName("direct_ver_yn") val directVerYn: String? = null,
        @SerializedName("dub_ver_yn") val dubVerYn: String? = null,
        @SerializedName("billing_package_tag") val billingPackageTag: String? = null,
        @SerializedName("story") val story: String? = null,
        @SerializedName("event_yn") val eventYn: String? = null,
        @SerializedName("count") val count: Int? = null,
        @SerializedName("timestamp") val timestamp: Long? = null,
        @SerializedName("poster_url") val posterUrl: String? = null,
        @SerializedName("sale_package_yn") val salePackageYn: String? = null,
        @SerializedName("fan_yn") val fanYn: String? = null,
        @SerializedName("kids_yn") val kidsYn: String? = null,
        @SerializedName("hd_yn") val hdYn: String? = null,
    )
}
