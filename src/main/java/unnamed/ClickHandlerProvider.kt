@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/** The live label's click handler, as the screen around it provides it (none by default). */
object ClickHandlerProvider {
    @JvmField val local: ProvidableCompositionLocal<LiveClickHandler?> = staticCompositionLocalOf { null }

    @JvmStatic fun current(composer: Composer): LiveClickHandler? = composer.consume(local)
}
