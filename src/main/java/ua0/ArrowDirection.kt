package ua0

/** Which side of a tooltip its arrow stands on: above it (pointing up) or below it (pointing down). */
enum class ArrowDirection {
    UP,
    DOWN,
}
