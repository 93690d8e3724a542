/*
 * Immutable text style that pairs a span style with a paragraph style and an optional platform
 * style. The secondary constructors either build both parts from individual attributes or derive
 * the platform style from the paragraph style. merge, copy and mergeAttributes each return a new
 * style and leave this one unchanged. copy reads its mask as keep-current flags. mergeAttributes
 * reads its mask as flags that reset values to unspecified, then lets the span and paragraph merge
 * helpers combine the results with the existing style.
 */
package unnamed

class TextStyle2(
    val spanStyle: TextSpanStyle,
    val paragraphStyle: ParagraphStyle2,
    val platformStyle: PlatformTextStyle2?
) {
    /**
     * The platform style is derived only when the paragraph style has one; otherwise platformStyle
     * is null.
     */
    constructor(
        spanStyle: TextSpanStyle,
        paragraphStyle: ParagraphStyle2
    ) : this(spanStyle, paragraphStyle, paragraphStyle.platformStyle?.let { PlatformTextStyle2(it) })

    /**
     * Span and paragraph slots with no parameter here are passed as null or 0. The paragraph part
     * receives only the paragraph half of the platform style, while the whole platform style is
     * stored on the instance.
     */
    constructor(
        color: Long = Color2.UNSPECIFIED,
        fontSize: Long = TextUnit2.UNSPECIFIED,
        fontWeight: ItemState? = null,
        fontFamily: FontFamily2? = null,
        letterSpacing: Long = TextUnit2.UNSPECIFIED,
        background: Long = Color2.UNSPECIFIED,
        shadow: Shadow2? = null,
        textAlign: Int = 0,
        lineHeight: Long = TextUnit2.UNSPECIFIED,
        platformStyle: PlatformTextStyle2? = null,
        lineHeightStyle: LineHeightStyle2? = null
    ) : this(
        spanStyle = TextSpanStyle(
            color,
            fontSize,
            fontWeight,
            null,
            null,
            fontFamily,
            null,
            letterSpacing,
            null,
            null,
            null,
            background,
            null,
            shadow
        ),
        paragraphStyle = ParagraphStyle2(
            textAlign,
            0,
            lineHeight,
            null,
            platformStyle?.paragraphStyle,
            lineHeightStyle,
            0,
            0,
            null
        ),
        platformStyle = platformStyle
    )

    /**
     * The color is read through the span style's foreground; it is not a separately stored field.
     */
    fun color(): Long = spanStyle.foreground.colorValue()

    /**
     * True for the same instance, or when the paragraph styles are equal and the span styles pass
     * their own layout comparison; platformStyle is not compared.
     */
    fun hasSameLayoutAttributes(other: TextStyle2): Boolean {
        return this === other || paragraphStyle == other.paragraphStyle && spanStyle.hasSameLayoutAttributes(other.spanStyle)
    }

    /**
     * A null argument or one equal to DEFAULT returns this unchanged. Otherwise the span and
     * paragraph parts are merged, and the two-argument constructor rebuilds the platform style
     * from the merged paragraph style instead of copying this.platformStyle.
     */
    fun merge(other: TextStyle2?): TextStyle2 {
        return if (other == null || other == DEFAULT) this
        else TextStyle2(
            spanStyle = spanStyle.merge(other.spanStyle),
            paragraphStyle = paragraphStyle.merge(other.paragraphStyle)
        )
    }

    /**
     * Lists every span and paragraph attribute, using the describe helpers to format colors, text
     * units and the Int-coded paragraph options.
     */
    override fun toString(): String {
        return "TextStyle(" +
                "color=${Color2.describe(color())}, " +
                "brush=${spanStyle.foreground.brush()}, " +
                "alpha=${spanStyle.foreground.alpha()}, " +
                "fontSize=${TextUnit2.describe(spanStyle.fontSize)}, " +
                "fontWeight=${spanStyle.fontWeight}, " +
                "fontStyle=${spanStyle.fontStyle}, " +
                "fontSynthesis=${spanStyle.fontSynthesis}, " +
                "fontFamily=${spanStyle.fontFamily}, " +
                "fontFeatureSettings=${spanStyle.fontFeatureSettings}, " +
                "letterSpacing=${TextUnit2.describe(spanStyle.letterSpacing)}, " +
                "baselineShift=${spanStyle.baselineShift}, " +
                "textGeometricTransform=${spanStyle.textGeometricTransform}, " +
                "localeList=${spanStyle.localeList}, " +
                "background=${Color2.describe(spanStyle.background)}, " +
                "textDecoration=${spanStyle.textDecoration}, " +
                "shadow=${spanStyle.shadow}, " +
                "drawStyle=${spanStyle.drawStyle}, " +
                "textAlign=${TextAlign2.describe(paragraphStyle.textAlign)}, " +
                "textDirection=${TextDirection2.describe(paragraphStyle.textDirection)}, " +
                "lineHeight=${TextUnit2.describe(paragraphStyle.lineHeight)}, " +
                "textIndent=${paragraphStyle.textIndent}, " +
                "platformStyle=$platformStyle, " +
                "lineHeightStyle=${paragraphStyle.lineHeightStyle}, " +
                "lineBreak=${LineBreak2.describe(paragraphStyle.lineBreak)}, " +
                "hyphens=${Hyphens2.describe(paragraphStyle.hyphens)}, " +
                "textMotion=${paragraphStyle.textMotion}" +
                ")"
    }

    /**
     * equals and hashCode cover the same three parts, so styles that are equal under equals share
     * a hash code.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextStyle2) return false
        if (spanStyle != other.spanStyle) return false
        if (paragraphStyle != other.paragraphStyle) return false
        if (platformStyle != other.platformStyle) return false
        return true
    }

    override fun hashCode(): Int {
        var result = spanStyle.hashCode()
        result = 31 * result + paragraphStyle.hashCode()
        result = 31 * result + (platformStyle?.hashCode() ?: 0)
        return result
    }

    companion object {
        /**
         * Built from every constructor default; merge compares against it to skip work.
         */
        @JvmField
        val DEFAULT = TextStyle2()

        // A set bit in mask keeps the style's current value for the matching parameter.
        @JvmStatic
        fun copy(
            style: TextStyle2,
            color: Long,
            fontSize: Long,
            fontWeight: ItemState?,
            fontFamily: FontFamily2?,
            letterSpacing: Long,
            shadow: Shadow2?,
            textAlign: Int,
            lineHeight: Long,
            platformStyle: PlatformTextStyle2?,
            lineHeightStyle: LineHeightStyle2?,
            lineBreak: Int,
            mask: Int
        ): TextStyle2 {
            val span = style.spanStyle
            val paragraph = style.paragraphStyle
            // Example: mask 0x3 keeps the current color and font size and takes the remaining
            // attributes from the arguments; mask 0 takes every argument.
            val newColor = if (mask and 1 != 0) span.foreground.colorValue() else color
            val newFontSize = if (mask and 2 != 0) span.fontSize else fontSize
            val newFontWeight = if (mask and 4 != 0) span.fontWeight else fontWeight
            val newFontFamily = if (mask and 0x20 != 0) span.fontFamily else fontFamily
            // fontFeatureSettings and textDirection have no parameter; when their bits are clear
            // they are reset to "tnum" and 1, not kept.
            val fontFeatureSettings = if (mask and 0x40 != 0) span.fontFeatureSettings else "tnum"
            val newLetterSpacing = if (mask and 0x80 != 0) span.letterSpacing else letterSpacing
            val newShadow = if (mask and 0x2000 != 0) span.shadow else shadow
            val newTextAlign = if (mask and 0x8000 != 0) paragraph.textAlign else textAlign
            val textDirection = if (mask and 0x10000 != 0) paragraph.textDirection else 1
            val newLineHeight = if (mask and 0x20000 != 0) paragraph.lineHeight else lineHeight
            val newPlatformStyle = if (mask and 0x80000 != 0) style.platformStyle else platformStyle
            val newLineHeightStyle = if (mask and 0x100000 != 0) paragraph.lineHeightStyle else lineHeightStyle
            val newLineBreak = if (mask and 0x200000 != 0) paragraph.lineBreak else lineBreak
            // An unchanged color keeps the current foreground; 16L is the unspecified color.
            val foreground = if (Color2.areEqual(newColor, span.foreground.colorValue())) span.foreground
            else if (newColor != 16L) SolidColorForeground(newColor)
            else ForegroundStyleDefaults.UNSPECIFIED
            // Attributes that copy has no parameter for, such as fontStyle, background and
            // textDecoration, are carried over from the existing span style.
            val newSpan = TextSpanStyle(
                foreground,
                newFontSize,
                newFontWeight,
                span.fontStyle,
                span.fontSynthesis,
                newFontFamily,
                fontFeatureSettings,
                newLetterSpacing,
                span.baselineShift,
                span.textGeometricTransform,
                span.localeList,
                span.background,
                span.textDecoration,
                newShadow,
                span.drawStyle
            )
            // textIndent, hyphens and textMotion are always kept, and the paragraph receives only
            // the paragraph half of the chosen platform style.
            val newParagraph = ParagraphStyle2(
                newTextAlign,
                textDirection,
                newLineHeight,
                paragraph.textIndent,
                newPlatformStyle?.paragraphStyle,
                newLineHeightStyle,
                newLineBreak,
                paragraph.hyphens,
                paragraph.textMotion
            )
            // The three-argument constructor stores newPlatformStyle as given, so it is not
            // re-derived from the paragraph style.
            return TextStyle2(newSpan, newParagraph, newPlatformStyle)
        }

        // A set bit in mask leaves the matching parameter unspecified; the original style is returned when nothing changed.
        @JvmStatic
        fun mergeAttributes(
            style: TextStyle2,
            color: Long,
            fontSize: Long,
            fontWeight: ItemState?,
            fontFamily: FontFamily2?,
            letterSpacing: Long,
            textDecoration: TextDecoration2?,
            textAlign: Int,
            lineHeight: Long,
            mask: Int
        ): TextStyle2 {
            // Example: mask 0x2 turns fontSize into TextUnit2.UNSPECIFIED whatever value was
            // passed, while the other attributes keep their argument values.
            val newColor = if (mask and 1 != 0) Color2.UNSPECIFIED else color
            val newFontSize = if (mask and 2 != 0) TextUnit2.UNSPECIFIED else fontSize
            val newFontWeight = if (mask and 4 != 0) null else fontWeight
            val newFontFamily = if (mask and 0x20 != 0) null else fontFamily
            val newLetterSpacing = if (mask and 0x80 != 0) TextUnit2.UNSPECIFIED else letterSpacing
            // background is always passed as unspecified, whatever the arguments are.
            val background = Color2.UNSPECIFIED
            val newTextDecoration = if (mask and 0x1000 != 0) null else textDecoration
            val newTextAlign = if (mask and 0x8000 != 0) 0 else textAlign
            val newLineHeight = if (mask and 0x20000 != 0) TextUnit2.UNSPECIFIED else lineHeight
            // Span slots with no parameter here are passed as null, NaN or unspecified values.
            val spanStyle = SpanStyleMerging.merge(
                style.spanStyle,
                newColor,
                null,
                Float.NaN,
                newFontSize,
                newFontWeight,
                null,
                null,
                newFontFamily,
                null,
                newLetterSpacing,
                null,
                null,
                null,
                background,
                newTextDecoration,
                null,
                null
            )
            val paragraphStyle = ParagraphStyleMerging.merge(
                style.paragraphStyle,
                newTextAlign,
                0,
                newLineHeight,
                null,
                null,
                null,
                0,
                0,
                null
            )
            // When both helpers return the very instances they were given, the input style itself
            // is returned and no new object is built.
            if (style.spanStyle === spanStyle && style.paragraphStyle === paragraphStyle) {
                return style
            }
            // The two-argument constructor derives the platform style from the merged paragraph
            // style.
            return TextStyle2(spanStyle, paragraphStyle)
        }
    }
}
