package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** [content] in a box placed by [modifier], drawn only while [visible]. */
@Composable
fun VisibleBox(visible: Boolean, modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    if (visible) {
        Box(modifier) { content() }
    }
}
