/*
 * Wraps a SelectionRange so it can act as a key by equality. Two snapshots are equal when they
 * match on text, placeholders, maxLines, softWrap, overflow, density, layout direction and
 * constraints, and when their styles agree on layout-affecting attributes. They must also hold the
 * same fontFamilyResolver instance. hashCode folds the same fields in the same order, hashing the
 * style through selected fields rather than as a whole.
 */
package unnamed

internal class PlaybackSnapshot(val snapshot: SelectionRange) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlaybackSnapshot) return false
        val input = snapshot
        val otherInput = other.snapshot
        // The style counts as equal through hasSameLayoutAffectingAttributes, not full equality,
        // and the resolver is compared by identity. hashCode must stay consistent with this: a
        // style field fed into the hash has to be one that this check compares, or else two equal
        // snapshots could hash differently.
        return input.text == otherInput.text &&
                input.style.hasSameLayoutAffectingAttributes(otherInput.style) &&
                input.placeholders == otherInput.placeholders &&
                input.maxLines == otherInput.maxLines &&
                input.softWrap == otherInput.softWrap &&
                input.overflow == otherInput.overflow &&
                input.density == otherInput.density &&
                input.layoutDirection == otherInput.layoutDirection &&
                input.fontFamilyResolver === otherInput.fontFamilyResolver &&
                input.constraints == otherInput.constraints
    }

    override fun hashCode(): Int {
        val input = snapshot
        // The style is hashed through selected span style fields, the paragraph style and the platform style
        val spanStyle = input.style.spanStyle
        var styleHash = spanStyle.fontSize.hashCode()
        styleHash = 31 * styleHash + (spanStyle.fontWeight?.weight ?: 0)
        styleHash = 31 * styleHash + (spanStyle.fontStyle?.value?.hashCode() ?: 0)
        styleHash = 31 * styleHash + (spanStyle.fontSynthesis?.value?.hashCode() ?: 0)
        styleHash = 31 * styleHash + (spanStyle.fontFamily?.hashCode() ?: 0)
        styleHash = 31 * styleHash + (spanStyle.fontFeatureSettings?.hashCode() ?: 0)
        styleHash = 31 * styleHash + spanStyle.letterSpacing.hashCode()
        styleHash = 31 * styleHash + (spanStyle.baselineShift?.multiplier?.hashCode() ?: 0)
        styleHash = 31 * styleHash + (spanStyle.textGeometricTransform?.hashCode() ?: 0)
        styleHash = 31 * styleHash + (spanStyle.localeList?.localeList?.hashCode() ?: 0)
        styleHash = 31 * styleHash + spanStyle.background.hashCode()
        // 961 is 31 squared, so this step shifts the hash by two multiplier steps: a styleHash of
        // 2 becomes 1922 plus the paragraph style hash.
        styleHash = 961 * styleHash + input.style.paragraphStyle.hashCode()
        styleHash = 31 * styleHash + (input.style.platformStyle?.hashCode() ?: 0)

        // The text hash seeds the result, and each later field is folded in as 31 * result +
        // fieldHash.
        var result = input.text.hashCode()
        result = 31 * result + styleHash
        result = 31 * result + input.placeholders.hashCode()
        // maxLines is already an Int, so it is added directly without hashCode.
        result = 31 * result + input.maxLines
        result = 31 * result + input.softWrap.hashCode()
        result = 31 * result + input.overflow.hashCode()
        result = 31 * result + input.density.hashCode()
        result = 31 * result + input.layoutDirection.hashCode()
        result = 31 * result + input.fontFamilyResolver.hashCode()
        result = 31 * result + input.constraints.hashCode()
        return result
    }
}
