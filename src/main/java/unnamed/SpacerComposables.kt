// The short drama's info section under the name the compiled Java calls it by (SwitchingFunction2
// case 20 is its restart lambda); ComposeSwitchLambda kind 4 lays out the same section inline.
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object SpacerComposables {
    /**
     * The label badges, then the title over the subtitle and the description when there are any,
     * with the detail sheet's spacings (20 above, 8 and 12 between, 16 below) and 20 at the sides.
     */
    @JvmStatic
    fun spacer(
        title: String, subtitle: String, description: String, labels: ShortDramaLabelState, modifier: Modifier?,
        composer: Composer, changed: Int,
    ) = composeBody(1558735985, composer, changed) {
        Column((modifier ?: Modifier).padding(horizontal = 20.dp)) {
            val c = currentComposer
            Spacer(Modifier.height(20.dp))
            DetailSections.header(labels, null, c, 0)
            if (title.isNotEmpty() || subtitle.isNotEmpty()) {
                Spacer(Modifier.height(8.dp))
                DetailSections.titles(0, c, null, title, subtitle)
            }
            if (description.isNotEmpty()) {
                Spacer(Modifier.height(12.dp))
                DetailSections.description(labels, description, null, c, 0)
            }
            Spacer(Modifier.height(16.dp))
        }
    }
}
