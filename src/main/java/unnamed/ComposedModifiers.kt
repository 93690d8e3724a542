// Compose's modifier materialising under the name the compiled layouts use.
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.materialize

object ComposedModifiers {
    @JvmStatic fun materialize(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
    @JvmStatic fun materializeModifier(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}
