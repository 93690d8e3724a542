/*
 * Draws the settings option groups as a composable lambda, and skips the work when Compose reports
 * nothing changed.
 */
package unnamed

import androidx.compose.ui.Modifier

/** The settings screen's content inside the theme: the option groups. */
class SettingsContent(private val onOptionChanged: (Any?) -> Unit, private val options: OptionLists, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // In Compose's flag convention, changed and 3 == 2 means the inputs are unchanged; if the
        // composer may skip as well, the group is skipped.
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        SizeBase.OptionGroupList(options, 0L, onOptionChanged, Modifier, composer, 0)
    }
}
