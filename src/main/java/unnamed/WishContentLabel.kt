/*
 * Holds the label flags of a wish-list content item, read from JSON by Gson under the isX names in
 * SerializedName, each with a Kotlin default of false. toLabelVo maps them into the domain
 * LabelVo.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import com.ralromex.core.domain.home.model.LabelVo

data class WishContentLabel(
    @SerializedName("isOriginal") val original: Boolean = false,
    @SerializedName("isOnly") val only: Boolean = false,
    @SerializedName("isNewEpisode") val newEpisode: Boolean = false,
    @SerializedName("isQuickVod") val quickVod: Boolean = false,
    @SerializedName("isFree") val free: Boolean = false,
    @SerializedName("isTotalFree") val totalFree: Boolean = false,
    @SerializedName("isPartialFree") val partialFree: Boolean = false,
    @SerializedName("isSubtitle") val subtitle: Boolean = false,
    @SerializedName("isDubbing") val dubbing: Boolean = false,
    @SerializedName("isGrade18") val grade18: Boolean = false,
    @SerializedName("isGrade19") val grade19: Boolean = false,
    @SerializedName("isTvod") val tvod: Boolean = false,
) {

    /**
     * free is the only flag not passed on; the other eleven map one to one by name.
     */
    fun toLabelVo(): LabelVo = LabelVo(
        isNewEpisode = newEpisode,
        isOriginal = original,
        isOnly = only,
        isTotalFree = totalFree,
        isPartialFree = partialFree,
        isQuickVod = quickVod,
        isGrade19 = grade19,
        isGrade18 = grade18,
        isDubbing = dubbing,
        isSubtitle = subtitle,
        isTvod = tvod,
    )

    /**
     * Printed with the JSON key names under the name WishContentLabelResponse.
     */
    override fun toString(): String =
        "WishContentLabelResponse(isOriginal=$original, isOnly=$only, isNewEpisode=$newEpisode, " +
            "isQuickVod=$quickVod, isFree=$free, isTotalFree=$totalFree, isPartialFree=$partialFree, " +
            "isSubtitle=$subtitle, isDubbing=$dubbing, isGrade18=$grade18, isGrade19=$grade19, isTvod=$tvod)"
}
