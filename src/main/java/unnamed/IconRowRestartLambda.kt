/*
 * Each class stores the arguments of one composable call and, when invoked with a composer, calls
 * that composable again with them. The second invoke argument is never read; the flags come only
 * from the stored changed value, e.g. a stored 4 becomes 5 before updateChangedFlags. Arguments
 * are passed in each target's parameter order, which can differ from the order they are stored in.
 */
package unnamed

// The recompose lambdas of ComposeViewUtils' and UiHelpers' composables: each calls its composable again with the
// captured arguments and the changed flags with the force bit set.

private fun restartFlags(changed: Int): Int = ComposeDimens.updateChangedFlags(changed or 1)

/** Restarts DrawIconRow. */
class IconRowRestartLambda(
    private val color: Long,
    private val bottomPadding: Float,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    // The defaults pass through unchanged; only changed goes through restartFlags.
    override fun invoke(composer: Composer, force: Int) = DrawIconRow(color, bottomPadding, composer, restartFlags(changed), defaults)
}

/** Restarts FrequencyLabel; kind tells the merged lambdas apart. */
class FrequencyRestartLambda(
    private val item: FrequencyItem,
    private val onClick: () -> Unit,
    private val modifier: Modifier,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * FrequencyLabel gets item, onClick and modifier in stored order.
     */
    override fun invoke(composer: Composer, force: Int) = FrequencyLabel(item, onClick, modifier, composer, restartFlags(changed))
}

/** Restarts DividerLine. */
class DividerRestartLambda(
    private val vertical: Boolean,
    private val modifier: Modifier,
    private val color: Long,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * DividerLine takes its arguments in reverse of storage: flags, color, composer, modifier,
     * then vertical.
     */
    override fun invoke(composer: Composer, force: Int) = DividerLine(restartFlags(changed), color, composer, modifier, vertical)
}

/** Restarts SimpleToggle; kind tells the merged lambdas apart. */
class ToggleRestartLambda(
    private val changed: Int,
    private val kind: Int,
    private val first: Boolean,
    private val second: Boolean,
) : (Composer, Int) -> Unit {
    /**
     * SimpleToggle gets first and second in stored order, then the composer and flags.
     */
    override fun invoke(composer: Composer, force: Int) = SimpleToggle(first, second, composer, restartFlags(changed))
}

/** Restarts UiHelpers.expandableTextBox. */
class TextBoxRestart(
    private val text: String,
    private val modifier: UiModifier,
    private val enabled: Boolean,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * expandableTextBox takes the flags and composer first, then modifier, text and enabled.
     */
    override fun invoke(composer: Composer, force: Int) = UiHelpers.expandableTextBox(restartFlags(changed), composer, modifier, text, enabled)
}

/**
 * Restarts TopBarWithActions with the header, modifier and its four callbacks in the target's
 * parameter order.
 */
class TopBarRestartLambda(
    private val header: ShareHeader,
    private val onBack: () -> Unit,
    private val modifier: Modifier,
    private val onClose: () -> Unit,
    private val onAction: (Any?) -> Unit,
    private val onShare: (Any?) -> Unit,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        TopBarWithActions(header, onBack, modifier, onClose, onAction, onShare, composer, restartFlags(changed))
}

/** Restart lambda of [UiHelpers.reactionAnimation] when it ended early (hidden): the modifier stays at its default. */
class ReactionRestart(
    private val state: ReactionAnimationState,
    private val size: Float,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = UiHelpers.reactionAnimation(state, size, null, composer, restartFlags(changed))
}

/**
 * Restarts reactionAnimation with the captured modifier, which may itself be null.
 */
class ReactionRestartWithModifier(
    private val state: ReactionAnimationState,
    private val size: Float,
    private val modifier: UiModifier?,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = UiHelpers.reactionAnimation(state, size, modifier, composer, restartFlags(changed))
}

/**
 * Restarts UiHelpers.contentSection with its nine settings and three callbacks in stored order.
 */
class ContentSectionRestart(
    private val selection: FilterSelection,
    private val scrollReset: Boolean,
    private val primaryEnabled: Boolean,
    private val secondaryEnabled: Boolean,
    private val theme: FilterTheme,
    private val detailsEnabled: Boolean,
    private val useList: Boolean,
    private val previewEnabled: Boolean,
    private val group: FilterGroup,
    private val onItemClick: Function1<*, *>,
    private val onItemsShown: Function1<*, *>,
    private val onScrolled: Function1<*, *>,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = UiHelpers.contentSection(
        selection, scrollReset, primaryEnabled, secondaryEnabled, theme, detailsEnabled, useList, previewEnabled, group,
        onItemClick, onItemsShown, onScrolled, composer, restartFlags(changed),
    )
}

/** Restart lambda of [SizeBase.TalkTitle]. */
class IndexedComposeLambda(
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * TalkTitle takes the flags before the composer and no other arguments.
     */
    override fun invoke(composer: Composer, force: Int) = SizeBase.TalkTitle(restartFlags(changed), composer)
}
