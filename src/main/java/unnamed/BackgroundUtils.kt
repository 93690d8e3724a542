package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/*
 * The pieces of the purchase history screen (PurchaseHistoryUi.PurchaseHistoryScreen): its title bar,
 * its list section and the effect it launches.
 */

/** The screens' title bar. */
object BackgroundUtils {
    /**
     * A back arrow that runs [onBack], the title, and on the right the optional text (or icon) action.
     * [subtitle] shows under the title when given.
     */
    @JvmStatic
    @Composable
    fun TitleBar(
        title: String,
        onBack: Function0<*>?,
        modifier: Modifier? = null,
        trailingText: String? = null,
        onTrailingClick: Function0<*>? = null,
        trailingIcon: Int? = null,
        onIconClick: Function0<*>? = null,
        subtitle: String? = null,
    ) {
        Row(
            (modifier ?: Modifier).fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            if (onBack != null) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, modifier = Modifier.clickable { onBack.invoke() })
            }
            Column(Modifier.weight(1f)) {
                Text(title)
                if (subtitle != null) Text(subtitle)
            }
            if (trailingText != null) {
                Text(trailingText, Modifier.clickable { onTrailingClick?.invoke() })
            }
            if (trailingIcon != null) {
                Icon(painterResource(trailingIcon), contentDescription = null, modifier = Modifier.clickable { onIconClick?.invoke() })
            }
        }
    }
}
