package unnamed

import androidx.compose.ui.text.font.FontWeight

// Compose font weights under the names the compiled text calls read.

object FontWeights {
    @JvmField val BOLD = FontWeight.Bold
    @JvmField val SEMI_BOLD = FontWeight.SemiBold
    @JvmField val title = FontWeight.SemiBold
    @JvmField val strong = FontWeight.Bold
    @JvmField val plain = FontWeight.Normal
    @JvmField val body = FontWeight.Normal
    @JvmField val caption = FontWeight.Normal
    @JvmField val emphasis = FontWeight.Medium
}
