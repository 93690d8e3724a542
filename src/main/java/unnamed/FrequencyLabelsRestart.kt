package unnamed

import androidx.compose.runtime.Composer

/*
 * The restart lambdas of ComposeComponents2's composables: each recomposes its composable with the
 * arguments it last had, the caller's change bits and the force bit.
 */

/** Restart of ComposeComponents2.FrequencyLabels (kinds 0 and 1: its two end paths). */
class FrequencyLabelsRestart(
    private val count: Int?,
    private val minutes: Int?,
    private val label: String?,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        ComposeComponents2.FrequencyLabels(count, minutes, label, composer, ComposeDimens.updateChangedFlags(changed or 1))
    }
}
