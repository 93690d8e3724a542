package unnamed

/**
 * A content text's style from its colour, size and font options ([mask] marks the options left
 * out, as the compiled text styles' default masks do: bit 1 the size, bit 2 the font).
 */
class ContentTextStyle(color: ColorOption?, size: TextSize?, font: FontOption?, mask: Int) {
    @JvmField
    val style: androidx.compose.ui.text.TextStyle = androidx.compose.ui.text.TextStyle(
        color = if (color == null) androidx.compose.ui.graphics.Color.Unspecified else androidx.compose.ui.graphics.Color(color.color.toULong()),
        fontSize = if (size == null || mask and 2 != 0) androidx.compose.ui.unit.TextUnit.Unspecified else unpackTextUnit(size.size),
        fontWeight = if (mask and 4 != 0) null else font?.weight,
    )
}

/** A TextUnit packed as the compiled code packs it: the float's bits low, the unit type (1 sp, 2 em) in the high word. */
private fun unpackTextUnit(packed: Long): androidx.compose.ui.unit.TextUnit {
    val value = Float.fromBits(packed.toInt())
    return when (packed and 0xFF00000000L) {
        0x100000000L -> androidx.compose.ui.unit.TextUnit(value, androidx.compose.ui.unit.TextUnitType.Sp)
        0x200000000L -> androidx.compose.ui.unit.TextUnit(value, androidx.compose.ui.unit.TextUnitType.Em)
        else -> androidx.compose.ui.unit.TextUnit.Unspecified
    }
}
