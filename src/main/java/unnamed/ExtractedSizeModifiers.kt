package unnamed

/**
 * Represents a pair of [ItemState2]s extracted from another [ItemState2]:
 * - [sizeModifiers] represent those that will affect the size of the element.
 * - [nonSizeModifiers] represent the rest of the modifiers.
 */
internal data class ExtractedSizeModifiers(
    val sizeModifiers: ItemState2 = ItemState2,
    val nonSizeModifiers: ItemState2 = ItemState2,
)
