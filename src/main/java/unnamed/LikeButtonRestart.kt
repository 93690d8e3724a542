@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Restarts LikeButton. */
class LikeButtonRestart(private val liked: Boolean, private val onClick: () -> Unit, private val modifier: Modifier, private val changed: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = LikeButton(ComposeDimens.updateChangedFlags(changed or 1), composer, modifier, onClick, liked)
}
