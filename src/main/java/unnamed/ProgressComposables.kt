package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** The progress composables of UiActionLambda kinds 5 and 6. */
object ProgressComposables {
    /** A circular indicator of [state]'s progress, shown only while [visible]. */
    @JvmStatic
    fun indicator(visible: Boolean, state: ProgressState, modifier: Modifier?, composer: Composer, changed: Int) =
        restartGroup(-1432560931, composer, changed) {
            if (visible) {
                androidx.compose.material3.CircularProgressIndicator(
                    progress = { state.progress },
                    modifier = modifier ?: Modifier,
                    color = Color.White,
                )
            }
        }

    /** The [items] one under the other as text rows; [highlighted] draws them white, else grey. */
    @JvmStatic
    fun list(items: List<Any?>, highlighted: Boolean, composer: Composer, changed: Int) =
        restartGroup(-1432560932, composer, changed) {
            Column {
                items.forEach { item ->
                    Text(item?.toString() ?: "", color = if (highlighted) Color.White else Color.Gray)
                }
            }
        }
}
