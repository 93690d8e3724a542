@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

/** The like animation's effect: when its progress reaches the end, the latest click callback runs. */
fun LikeProgressEffect(progress: State<*>, onClick: State<*>, unused: Any?): suspend (CoroutineScope) -> Unit = {
    if ((progress.value as Number).toFloat() >= 1f) (onClick.value as () -> Unit).invoke()
}
