/*
 * Shared constants: a bounds provider with every side at 1f, and alpha values looked up by
 * ViewUtils2 type pair.
 */
package unnamed

internal val UnspecifiedBounds = BoundsProvider(
    left = 1f,
    top = 1f,
    right = 1f,
    bottom = 1f,
)
/**
 * typePairDefault maps to 0.01f, the compact and dense pairs to 0.4f, and every other listed pair
 * to 1f.
 */
internal val DefaultAlphas = mapOf(
    ViewUtils2.typePairWide to 1f,
    ViewUtils2.typePairSoft to 1f,
    ViewUtils2.typePairStrict to 1f,
    ViewUtils2.typePairDefault to 0.01f,
    ViewUtils2.typePairPlain to 1f,
    ViewUtils2.typePairLoose to 1f,
    ViewUtils2.typePairTight to 1f,
    ViewUtils2.typePairCompact to 0.4f,
    ViewUtils2.typePairDense to 0.4f,
)
