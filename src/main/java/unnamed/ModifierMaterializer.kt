// Compose's materializeModifier: composed modifiers resolved against the current composition.
package unnamed

import androidx.compose.ui.materialize

/**
 * All three methods call composer.materialize, so every name returns the same modifier for the
 * same composer and input.
 */
object ModifierMaterializer {
    @JvmStatic
    fun materialize(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)

    @JvmStatic
    fun materializeModifier(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)

    @JvmStatic
    fun F(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}
