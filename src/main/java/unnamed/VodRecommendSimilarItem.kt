/*
 * Gson model of one similar-item entry. Each field maps a snake_case JSON key, and all fields are
 * nullable. The *_yn flags stay strings, and broadcast_datetime is read as a Long.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class VodRecommendSimilarItem(
    @SerializedName("code")
    val code: String?,

    @SerializedName("name")
    val name: String?,

    @SerializedName("image")
    val image: String?,

    @SerializedName("grade_code")
    val gradeCode: String?,

    @SerializedName("tving_original_yn")
    val tvingOriginalYn: String?,

    @SerializedName("tving_exclusive_yn")
    val tvingExclusiveYn: String?,

    @SerializedName("broadcast_datetime")
    val broadcastDatetime: Long?,

    @SerializedName("adult_yn")
    val adultYn: String?,

    @SerializedName("free_yn")
    val freeYn: String?,
)
