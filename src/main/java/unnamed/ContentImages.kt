package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// The parts that FlowLifecycleUtils' composables call: the live card's image, time bar, badge and title, the live
// list's scaffold, header and filters, the confirm dialog, the chat status and banner contents, the lifecycle box's
// view, the search suggestions and the send button's states.

/** The live card's image parts. */
object ContentImages {
    /** The card's thumbnail. */
    @JvmStatic fun Thumbnail(changed: Int, composer: Composer, modifier: Modifier, imageUrl: String, crop: Boolean) =
        composeBody(1830046951, composer, changed) {
            coil.compose.AsyncImage(
                imageUrl, null, modifier,
                contentScale = if (crop) androidx.compose.ui.layout.ContentScale.Crop else androidx.compose.ui.layout.ContentScale.Fit,
            )
        }

    /** How far the broadcast from [start] to [end] has run, as a thin bar. */
    @JvmStatic fun TimeProgress(start: Long, end: Long, modifier: Modifier, composer: Composer, changed: Int) =
        composeBody(1830132294, composer, changed) {
            val now = System.currentTimeMillis()
            val fraction = if (end > start) ((now - start).toFloat() / (end - start)).coerceIn(0f, 1f) else 0f
            LinearProgressIndicator({ fraction }, modifier.fillMaxWidth().height(2.dp))
        }
}
