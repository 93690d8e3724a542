package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp

enum class LabelType { Primary }

/** A line of text in the theme's primary text style. */
@Composable
fun Label(text: String, type: LabelType, modifier: Modifier = Modifier) {
    when (type) {
        LabelType.Primary -> Text(text = text, color = TvingColor.TextPrimary, fontSize = 16.sp, modifier = modifier)
    }
}
