// The recompose lambdas of ComposeViewUtils' and UiHelpers' composables: each calls its composable again with the
// captured arguments and the changed flags with the force bit set.
package unnamed

private fun restartFlags(changed: Int): Int = ComposeDimens.updateChangedFlags(changed or 1)

/** Restarts DrawIconRow. */
class IconRowRestartLambda(
    private val color: Long,
    private val bottomPadding: Float,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = DrawIconRow(color, bottomPadding, composer, restartFlags(changed), defaults)
}

/** Restarts FrequencyLabel; kind tells the merged lambdas apart. */
class FrequencyRestartLambda(
    private val item: TitledDataHolder2,
    private val onClick: () -> Unit,
    private val modifier: CombinableContext,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = FrequencyLabel(item, onClick, modifier, composer, restartFlags(changed))
}

/** Restarts DividerLine. */
class DividerRestartLambda(
    private val vertical: Boolean,
    private val modifier: CombinableContext,
    private val color: Long,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = DividerLine(restartFlags(changed), color, composer, modifier, vertical)
}

/** Restarts SimpleToggle; kind tells the merged lambdas apart. */
class ToggleRestartLambda(
    private val changed: Int,
    private val kind: Int,
    private val first: Boolean,
    private val second: Boolean,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = SimpleToggle(first, second, composer, restartFlags(changed))
}

/** Restarts UiHelpers.expandableTextBox. */
class TextBoxRestart(
    private val text: String,
    private val modifier: UiModifier,
    private val enabled: Boolean,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = UiHelpers.expandableTextBox(restartFlags(changed), composer, modifier, text, enabled)
}
