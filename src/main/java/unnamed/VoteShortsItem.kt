/*
 * Data for one vote shorts entry. The ratio starts at 0, the label starts empty, the result starts
 * hidden and the style starts as PICK until set.
 */
package unnamed

data class VoteShortsItem(

    val id: ItemId,
    val name: String = "용호상박",
    val thumbnailUrl: String,
    val ratio: Float = 0f,
    val percentageLabel: String = "",
    val subtitle: String?,
    val accentColor: String?,
    val isAgeRestricted: Boolean,
    val shortsCode: String?,
    val resultVisible: Boolean = false,
    val pickLabelStyle: PickLabelStyle = PickLabelStyle.PICK,
)
