package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer

/** The compiled `remember { MutableInteractionSource() }`: a new source, stored in the composer's current slot. */
object InteractionSources {
    fun create(composer: Composer): MutableInteractionSource =
        MutableInteractionSource().also { composer.updateRememberedValue(it) }
}
