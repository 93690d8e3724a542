// Compose's size modifiers (foundation-layout's SizeKt) as the compiled Java layouts call them: sizes in dp as plain floats.
package unnamed

object SizeKt {
    @JvmField val fillMaxSize: Modifier = SizeModifiers.fillMaxSize

    @JvmStatic fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier = SizeModifiers.fillMaxWidth(modifier, fraction)
    @JvmStatic fun fillWidth(modifier: Modifier, fraction: Float): Modifier = SizeModifiers.fillMaxWidth(modifier, fraction)
    @JvmStatic fun fillFraction(modifier: Modifier, fraction: Float): Modifier = SizeModifiers.fillMaxSize(modifier, fraction)
    @JvmStatic fun fillHeight(modifier: Modifier, fraction: Float): Modifier = SizeModifiers.fillMaxHeight(modifier, fraction)
    @JvmStatic fun height(modifier: Modifier, height: Float): Modifier = SizeModifiers.height(modifier, height)
    @JvmStatic fun withHeight(modifier: Modifier, height: Float): Modifier = SizeModifiers.height(modifier, height)
    @JvmStatic fun width(modifier: Modifier, width: Float): Modifier = SizeModifiers.width(modifier, width)
    @JvmStatic fun size(modifier: Modifier, size: Float): Modifier = SizeModifiers.size(modifier, size)
    @JvmStatic fun squareSize(modifier: Modifier, size: Float): Modifier = SizeModifiers.size(modifier, size)
    /** A size packed as two float bits (width high, height low), as DpSize packs it. */
    @JvmStatic fun applySize(modifier: Modifier, packed: Long): Modifier = SizeModifiers.sizeOf(packed, modifier)
    @JvmStatic fun wrapContent(modifier: Modifier, mask: Int): Modifier = SizeModifiers.wrapContent(modifier, mask)
}
