package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf

/** True where the band layouts take the 600dp screen width as the wide breakpoint. */
val LocalCheckScreenWidth = staticCompositionLocalOf { false }
