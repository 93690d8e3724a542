@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

/** The content colour for the packed [color]: the current content colour (a theme's on-colour is itself a content colour). */
fun SharedUtils.contentColorFor(color: Long, composer: Composer): Color = composer.consume(LocalContentColor)
