package unnamed

// Variant 11: the indicator style of the player detail screen.

enum class IndicatorStyle { PRIMARY, SECONDARY }
