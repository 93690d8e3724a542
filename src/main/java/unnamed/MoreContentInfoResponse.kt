/*
 * Holds a Gson-parsed response with background images, title, description, label and a generic
 * list of bands, and converts it to a MoreContentInfo UI model. The conversion lives in the
 * companion so it can read the private fields. A mapper supplied by the caller decides how each
 * band becomes a BandVo.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class MoreContentInfoResponse<T>(
    @SerializedName("backgroundImage")
    private val backgroundImage: BackgroundImageVo?,
    @SerializedName("mobileBackgroundImage")
    private val mobileBackgroundImage: BackgroundImageVo?,
    @SerializedName("titleImageUrl")
    private val titleImageUrl: String?,
    @SerializedName("title")
    private val title: List<String>?,
    @SerializedName("description")
    private val description: List<String>?,
    @SerializedName("label")
    private val label: LabelFlags?,
    @SerializedName("bands")
    val bands: List<T>,
    @SerializedName("bandCode")
    private val bandCode: String?,
    @SerializedName("bandModel")
    private val bandModel: String?,
    @SerializedName("abtestGroup")
    private val abtestGroup: String?,
) {
    companion object {
        /**
         * Maps each band with its index and drops null results, so three bands where index 1 maps
         * to null yield two BandVo entries. The mobile background image fills
         * mediumBackgroundImage.
         */
        fun <T> MoreContentInfoResponse<T>.toUiModel(mapper: (Int, T) -> BandVo?) = MoreContentInfo(
            backgroundImage = backgroundImage?.image(),
            mediumBackgroundImage = mobileBackgroundImage?.image(),
            titleImageUrl = titleImageUrl,
            title = title,
            description = description,
            label = label?.toLabelVo(),
            bands = bands.mapIndexedNotNull(mapper),
            bandCode = bandCode,
            bandModel = bandModel,
            abtestGroup = abtestGroup
        )
    }
}
