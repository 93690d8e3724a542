package unnamed

/** The medium font weight of a content text (ComposeStringLambda case 25). */
class FontOption {
    @JvmField val weight: androidx.compose.ui.text.font.FontWeight = androidx.compose.ui.text.font.FontWeight.Medium
}
