package unnamed

/** Named corner shapes of the design tokens. */
enum class CornerShapeToken {
    CornerFull,
}
