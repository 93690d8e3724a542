/*
 * Converts a Gson-parsed curtain-call item, whose fields may all be absent, into a
 * CurtainCallContent model that holds no nulls.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import com.ralromex.core.domain.home.model.LabelVo

/**
 * The fields are private, so code outside the class reads the response only through toModel.
 */
data class CurtainCallContentResponse(
    @SerializedName("code") private var code : String?,
    @SerializedName("title") private var title : String?,
    @SerializedName("imageUrl") private var imageUrl : String?,
    @SerializedName("genreName") private var genreName : String?,
    @SerializedName("gradeCode") private var gradeCode : String?,
    @SerializedName("seasonCount") private var seasonCount : Int?,
    @SerializedName("totalPlayTime") private var totalPlayTime : Int?,
    @SerializedName("label") private var label : LabelFlags?,
) {
    /**
     * Missing strings become empty and missing counts become zero, so an item lacking seasonCount
     * and totalPlayTime maps to 0 for both. A null label becomes a default LabelVo; any other
     * label is converted by toLabelVo.
     */
    fun toModel(): CurtainCallContent {
        val code = this.code ?: ""
        val title = this.title ?: ""
        val imageUrl = this.imageUrl ?: ""
        val genreName = this.genreName ?: ""
        val gradeCode = this.gradeCode ?: ""
        val seasonCount = this.seasonCount ?: 0
        val totalPlayTime = this.totalPlayTime ?: 0
        val label = this.label?.toLabelVo() ?: LabelVo()

        return CurtainCallContent(
            code = code,
            title = title,
            imageUrl = imageUrl,
            genreName = genreName,
            gradeCode = gradeCode,
            seasonCount = seasonCount,
            totalPlayTime = totalPlayTime,
            label = label
        )
    }
}
