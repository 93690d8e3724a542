package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer

/** A banner row of the home list (UiActionLambda kind 4): the banner's title over its description. */
object BannerRow {
    @JvmStatic
    fun content(item: BannerItem, highlighted: Boolean, composer: Composer, changed: Int) = restartGroup(-1101526007, composer, changed) {
        Column {
            Text(item.info.title, fontWeight = if (highlighted) androidx.compose.ui.text.font.FontWeight.Bold else null)
            item.info.description?.let { Text(it) }
        }
    }
}
