/*
 * Holds the image, its size and the click action for a backoffice popup, with value-style
 * equality. The placeholder drawable lives in the companion, so every instance shares it.
 */
package unnamed

import net.cj.cjhv.gs.tving.R

class BackofficePopUpFunction constructor(
    val imageUrl: String,
    val imageWidth: Int,
    val imageHeight: Int,
    val imageClickAction: BackofficePopupFunction,
) {
    override fun hashCode(): Int {
        var result = imageUrl.hashCode()
        result = result * 31 + imageWidth.hashCode()
        result = result * 31 + imageHeight.hashCode()
        // Mixes in the shared companion constant. It is identical for every instance, so leaving
        // it out of equals still keeps equal objects hashing equal.
        result = result * 31 + holderDrawableRes.hashCode()
        return result * 31 + imageClickAction.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is BackofficePopUpFunction && imageUrl == other.imageUrl && imageWidth == other.imageWidth &&
            imageHeight == other.imageHeight && imageClickAction == other.imageClickAction
    }

    override fun toString(): String =
        "TvingBackofficePopUpFunction(imageUrl=$imageUrl, imageWidth=$imageWidth, imageHeight=$imageHeight, " +
            "holderDrawableRes=$holderDrawableRes, imageClickAction=$imageClickAction)"

    companion object {
        val holderDrawableRes: Int = R.drawable.bg_home_popup
    }
}
