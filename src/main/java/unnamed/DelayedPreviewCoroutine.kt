/*
 * Turns scroll changes into preview updates, and only once the value read from the scroll
 * controller has stayed the same for 100 ms.
 */
package unnamed

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlin.time.Duration.Companion.milliseconds

suspend fun delayedPreviewCoroutine(
    context: ScrollController,
    delayMillis: Int,
    previewState: PreviewState,
    previewSource: SingleItem,
    settings: r59
) {
    // collectLatest cancels a previewUpdater run that is still going when a newer settled value
    // arrives.
    snapshotFlow { previewCollector(context) }
        .debounce(100.milliseconds)
        .collectLatest { value ->
            previewUpdater(
                value,
                context,
                delayMillis,
                previewState,
                previewSource,
                settings
            )
        }
}
