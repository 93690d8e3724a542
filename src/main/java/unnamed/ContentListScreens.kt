/*
 * Shows a content list as a plain Compose column holding one text line per item.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier

object ContentListScreens {
    /** The content list: one column of its items. */
    @JvmStatic
    fun contentList(loading: Boolean, state: ContentListState, modifier: Modifier?, composer: Composer, changed: Int) {
        restartGroup(-1101525180, composer, changed) {
            // A null modifier falls back to the plain Modifier. Items appear primary first, then
            // secondary, then extra, each as its toString().
            Column(modifier ?: Modifier) {
                (state.primaryItems + state.secondaryItems + state.extraItems).forEach { Text(it.toString()) }
            }
        }
    }
}
