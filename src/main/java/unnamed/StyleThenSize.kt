package unnamed

/** Builds the [size] sp style of the scale (kept for its place in the order), then gives [nextSize] sp. */
internal fun styleThenSize(size: Int, weight: androidx.compose.ui.text.font.FontWeight, italic: Boolean, nextSize: Int): androidx.compose.ui.unit.TextUnit {
    TypographyStyles.style(androidx.compose.ui.unit.TextUnit(size.toFloat(), androidx.compose.ui.unit.TextUnitType.Sp), weight, italic)
    return androidx.compose.ui.unit.TextUnit(nextSize.toFloat(), androidx.compose.ui.unit.TextUnitType.Sp)
}
