package unnamed

// What ClipModifiers' dividers (ComposeSpacer: the horizontal one, ComposeScaledBox: the vertical one) read and draw.

/** The divider's color role: Material 3 draws dividers in the color scheme's outline variant. */
enum class DividerTokens { COLOR }
