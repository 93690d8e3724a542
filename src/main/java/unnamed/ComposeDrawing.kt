package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object ComposeDrawing {
    /** An ending option's header: its title and subtitle, then its rolling labels, one line each. */
    @JvmStatic
    fun itemContent(title: String, subTitle: String, episodes: List<Any?>, rollingLabels: List<String>, modifier: Modifier?, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Column(modifier ?: Modifier) {
                Text(title)
                Text(subTitle)
                rollingLabels.forEach { Text(it) }
            }
        }
        restartGroup(-1101525165, composer, changed, content)
    }
}
