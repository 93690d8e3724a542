package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.materialize

/** A host screen a child fragment reports to; its companion holds Compose modifier materialising. */
interface ComposableSection {
    companion object {
        @JvmStatic fun materialize(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
        @JvmStatic fun materializeModifier(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
        @JvmStatic fun applyModifier(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
        @JvmStatic fun composed(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
    }
}
