package unnamed

import androidx.compose.runtime.State
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue

/** Developer settings that the screens can show; [isEnabled] follows the developer mode switch. */
class DevSettings(val isEnabled: State<Boolean>)

/** The developer settings of the composition; null where none are provided. */
val LocalDevSettings = compositionLocalOf<DevSettings?> { null }
