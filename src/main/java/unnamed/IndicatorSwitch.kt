@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.material3.Switch

/** A simple on/off indicator. */
fun indicatorSwitch(checked: Boolean, enabled: Boolean, composer: Composer, changed: Int) =
    composeBody(1989126874, composer, changed) { Switch(checked, null, enabled = enabled) }
