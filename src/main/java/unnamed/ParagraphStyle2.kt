/*
 * Holds paragraph-level text settings and checks at construction that a specified lineHeight is
 * not negative. lineHeight is a packed TextUnit held in a Long, so it is compared through
 * TextUnit.equalsPacked and read through TextUnit.getValue rather than used as a plain number.
 * merge hands this style and every field of the other style to ParagraphStyleMerging, and returns
 * this unchanged when the other style is null. equals, hashCode and toString cover the same nine
 * fields.
 */
package unnamed


import androidx.compose.ui.text.style.TextMotion
import androidx.compose.ui.text.style.LineHeightStyle
class ParagraphStyle2(
    val textAlign: Int,
    val textDirection: Int,
    val lineHeight: Long,
    val textIndent: TextIndent?,
    val platformStyle: androidx.compose.ui.text.PlatformParagraphStyle?,
    val lineHeightStyle: LineHeightStyle?,
    val lineBreak: Int,
    val hyphens: Int,
    val textMotion: TextMotion?,
) : ParagraphStyleSource {

    init {
        // An unspecified line height is allowed; a specified one must not be negative
        if (!TextUnit.equalsPacked(lineHeight, TextUnit.UNSPECIFIED) && !(TextUnit.getValue(lineHeight) >= 0.0f)) {
            PreconditionChecker.fail("lineHeight can't be negative (" + TextUnit.getValue(lineHeight) + ")")
        }
    }

    fun merge(other: ParagraphStyle2?): ParagraphStyle2 {
        if (other == null) {
            return this
        }
        // Every field of other is passed, including unspecified ones, so ParagraphStyleMerging
        // decides how each one overrides this style.
        return ParagraphStyleMerging.merge(this, other.textAlign, other.textDirection, other.lineHeight, other.textIndent, other.platformStyle, other.lineHeightStyle, other.lineBreak, other.hyphens, other.textMotion)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ParagraphStyle2) {
            return false
        }
        // lineHeight uses the same packed comparison as the init check, while the other fields use
        // plain equality.
        if (textAlign != other.textAlign || textDirection != other.textDirection || !TextUnit.equalsPacked(lineHeight, other.lineHeight) || textIndent != other.textIndent || platformStyle != other.platformStyle || lineHeightStyle != other.lineHeightStyle || lineBreak != other.lineBreak || hyphens != other.hyphens || textMotion != other.textMotion) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Combines the same nine fields that equals compares, multiplying by 31 at each step and
        // counting null fields as 0.
        var result = textAlign.hashCode()
        result = 31 * result + textDirection.hashCode()
        result = 31 * result + lineHeight.hashCode()
        result = 31 * result + (textIndent?.hashCode() ?: 0)
        result = 31 * result + (platformStyle?.hashCode() ?: 0)
        result = 31 * result + (lineHeightStyle?.hashCode() ?: 0)
        result = 31 * result + lineBreak.hashCode()
        result = 31 * result + hyphens.hashCode()
        result = 31 * result + (textMotion?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val sb = StringBuilder("ParagraphStyle(textAlign=")
        // The Int fields are printed through their describe helpers instead of as raw numbers.
        sb.append(TextOverflowSpec.describe(textAlign))
        sb.append(", textDirection=")
        sb.append(TextDirectionSpec.describe(textDirection))
        sb.append(", lineHeight=")
        sb.append(TextUnit.formatUnit(lineHeight))
        sb.append(", textIndent=")
        sb.append(textIndent)
        sb.append(", platformStyle=")
        sb.append(platformStyle)
        sb.append(", lineHeightStyle=")
        sb.append(lineHeightStyle)
        sb.append(", lineBreak=")
        sb.append(LineBreakSpec.describe(lineBreak))
        sb.append(", hyphens=")
        sb.append(HyphensSpec.describe(hyphens))
        sb.append(", textMotion=")
        sb.append(textMotion)
        sb.append(")")
        return sb.toString()
    }

    // Bits of defaults mark arguments that fall back to their default values
    constructor(textAlign: Int, textIndent: TextIndent?, defaults: Int) : this(
        if ((defaults and 1) != 0) 0 else textAlign,
        0,
        TextUnit.UNSPECIFIED,
        if ((defaults and 8) != 0) null else textIndent,
        null,
        null,
        0,
        0,
        null,
    )
}
