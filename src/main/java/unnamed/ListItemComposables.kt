@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

object ListItemComposables {
    /** A list item: header, subtitle and detail lines; a tap runs [onClick]. */
    @JvmStatic fun listItem(
        header: HeaderPayload, subtitle: LiveText, spacing: Float, selected: Boolean, onClick: () -> Unit, modifier: Modifier, detail: LiveText,
        composer: Composer, changed: Int, defaults: Int,
    ) = composeBody(-1331662949, composer, changed) {
        Row(modifier.fillMaxWidth().clickable { onClick() }) {
            header.badge?.invoke(currentComposer, 0)
            Column {
                Text(header.title)
                if (header.firstLine != null) Text(header.firstLine)
                Text(subtitle.text)
                Text(detail.text)
            }
        }
    }
}
