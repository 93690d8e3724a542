package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.unit.dp

object ShortsItemComposables {
    /** A shorts video row: its program title and title, [onOpen] on a tap, [onClose] on the close button. */
    @JvmStatic
    fun ShortsItem(entry: ShortsVideoEntry, onOpen: Function0<Unit>, onClose: Function0<Unit>, modifier: Modifier?, composer: Composer, changed: Int) =
        restartGroup(-1301020001, composer, changed) {
            Column((modifier ?: Modifier).fillMaxWidth().clickable { onOpen() }.padding(16.dp)) {
                entry.page.programTitle?.let { Text(it) }
                entry.page.title?.let { Text(it) }
                TextButton(onClick = { onClose() }) { Text("닫기") }
            }
        }
}
