/*
 * Shares the talk input state down the composition. Where no value is provided, readers get a
 * fresh TalkInputState.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

object TalkLocals {
    @JvmField val inputState: ProvidableCompositionLocal<TalkInputState> = staticCompositionLocalOf { TalkInputState() }
}
