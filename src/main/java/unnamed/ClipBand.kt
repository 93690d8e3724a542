/*
 * A BandBase with icon type 2, 13 sp text in the clip band colour and a height of 40. Its
 * equality, hash and string form depend only on its text.
 */
package unnamed

class ClipBand(
    text: String
) : BandBase(text, bandIconType = 2,
    textStyle = TextStyle2(AppColors.clipBandText.value, ComposeUtils2.sp(13)), height = 40f) {
    val text: String = text
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClipBand) return false

        if (text != other.text) return false

        return true
    }

    override fun hashCode(): Int {
        return text.hashCode()
    }

    override fun toString(): String {
        return "ClipBand(text=$text)"
    }

}
