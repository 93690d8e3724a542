package unnamed

/**
 * Padding for each side, holding both absolute (left/right) and
 * relative (start/end) horizontal edges.
 */
data class PaddingModifier(
    val left: PaddingDimension,
    val start: PaddingDimension,
    val top: PaddingDimension,
    val right: PaddingDimension,
    val end: PaddingDimension,
    val bottom: PaddingDimension,
) : IlmNode {
    /** Relative-edge form; left and right get default dimensions. */
    constructor(
        start: PaddingDimension,
        top: PaddingDimension,
        end: PaddingDimension,
        bottom: PaddingDimension,
    ) : this(PaddingDimension(), start, top, PaddingDimension(), end, bottom)
}
