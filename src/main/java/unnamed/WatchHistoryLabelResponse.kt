/*
 * Gson model of a watch-history item's label flags. The flags are private, so they leave only
 * through toLabelVo.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import com.ralromex.core.domain.home.model.LabelVo

data class WatchHistoryLabelResponse(
    @SerializedName("isOriginal") private val isOriginal: Boolean = false,
    @SerializedName("isOnly") private val isOnly: Boolean = false,
    @SerializedName("isSubtitle") private val isSubtitle: Boolean = false,
    @SerializedName("isDubbing") private val isDubbing: Boolean = false,
    @SerializedName("isGrade18") private val isGrade18: Boolean = false,
    @SerializedName("isGrade19") private val isGrade19: Boolean = false,
    @SerializedName("isNewEpisode") private val isNewEpisode: Boolean = false,
    @SerializedName("isTvod") private val isTvod: Boolean = false
) {
    /**
     * Copies each of the eight flags by named argument, so their order here does not need to match
     * LabelVo's parameter order.
     */
    fun toLabelVo(): LabelVo = LabelVo(
        isGrade18 = isGrade18,
        isSubtitle = isSubtitle,
        isDubbing = isDubbing,
        isOriginal = isOriginal,
        isNewEpisode = isNewEpisode,
        isTvod = isTvod,
        isGrade19 = isGrade19,
        isOnly = isOnly
    )
}
