/*
 * Each class is a (Composer, Int) -> Unit that keeps the arguments of one composable call and
 * passes them back on invoke, with flags derived from the captured changed value alone.
 * Single-target classes keep those arguments as fields. Multi-target classes pack them into an
 * Object array through a private constructor and pick the callee in a when over kind. For those,
 * the layout a public constructor builds must match the branch that kind selects, or a cast fails
 * at restart. Callees differ in argument order: some take flags and composer first, others last.
 */
package unnamed

// The recompose lambdas that the compiled composables' restart groups hand to Compose: each calls
// its composable again with the captured arguments and the changed flags with the force bit set.

private fun restartFlags(changed: Int): Int = ComposeDimens.updateChangedFlags(changed or 1)

/** Restarts CoroutineContextHelper.ActionButton. */
internal class ActionButtonRestart(
    private val text: String,
    private val onClick: () -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    // ActionButton takes flags and composer before text and onClick, the opposite of the
    // constructor's order. A captured changed of 6 reaches updateChangedFlags as 6 or 1 = 7, and a
    // captured 7 stays 7 because its low bit is already set.
    override fun invoke(composer: Composer, force: Int) {
        CoroutineContextHelper.ActionButton(restartFlags(changed), composer, text, onClick)
    }
}

/** Restarts SizeBase.BadgeOverlay. */
internal class BadgeOverlayRestart(
    private val changed: Int,
    private val kind: Int,
    private val modifier: Modifier?,
    private val showLargeBadge: Boolean,
    private val showSmallBadge: Boolean,
) : (Composer, Int) -> Unit {
    /**
     * Flags and composer lead. Modifier, showLargeBadge and showSmallBadge follow in constructor
     * order, and a null modifier is passed through as null.
     */
    override fun invoke(composer: Composer, force: Int) {
        SizeBase.BadgeOverlay(restartFlags(changed), composer, modifier, showLargeBadge, showSmallBadge)
    }
}

/** Restarts ClipModifiers.ComposeRoundedCard. */
internal class CardRestartBlocks(
    private val onClick: Function0<*>,
    private val modifier: Modifier2?,
    private val name: String?,
    private val shape: androidx.compose.ui.graphics.Shape?,
    private val content: Function2<*, *, *>?,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * ComposeRoundedCard receives the captured values in constructor order, with composer and the
     * flags last. A null modifier, name, shape or content goes through unchanged.
     */
    override fun invoke(composer: Composer, force: Int) {
        ClipModifiers.ComposeRoundedCard(onClick, modifier, name, shape, content, composer, restartFlags(changed))
    }
}

/** Restarts CommonHelpers.ChipButton. */
internal class ChipRestartBlock(
    private val changed: Int,
    private val modifier: UiModifier,
    private val large: Boolean,
    private val highlighted: Boolean,
) : (Composer, Int) -> Unit {
    /**
     * ChipButton takes flags and composer first, then modifier, large and highlighted as captured.
     */
    override fun invoke(composer: Composer, force: Int) {
        CommonHelpers.ChipButton(restartFlags(changed), composer, modifier, large, highlighted)
    }
}

/** Restarts FlowLifecycleUtils.ClickableLabel. */
internal class ClickableLabelRestart(
    private val text: String,
    private val index: Int,
    private val onClick: Function2<Any?, Any?, Any?>,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * ClickableLabel receives text, index and onClick as captured, then composer and the flags.
     */
    override fun invoke(composer: Composer, force: Int) {
        FlowLifecycleUtils.ClickableLabel(text, index, onClick, composer, restartFlags(changed))
    }
}

/** Restarts FlowLifecycleUtils.CloseButton. */
internal class CloseButtonRestart(
    private val changed: Int,
    private val kind: Int,
    private val modifier: UiModifier,
    private val onClose: Function0<Unit>,
) : (Composer, Int) -> Unit {
    /**
     * CloseButton leads with flags and composer, then modifier and onClose, so the constructor's
     * changed and kind give way to the composer.
     */
    override fun invoke(composer: Composer, force: Int) {
        FlowLifecycleUtils.CloseButton(restartFlags(changed), composer, modifier, onClose)
    }
}

/** Restarts CoroutineContextHelper.ConfirmButton. */
internal class ConfirmButtonRestart(
    private val text: String,
    private val onClick: () -> Unit,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * ConfirmButton gets flags, composer, text and onClick, the same call shape as ActionButton.
     */
    override fun invoke(composer: Composer, force: Int) {
        CoroutineContextHelper.ConfirmButton(restartFlags(changed), composer, text, onClick)
    }
}

/** Restarts FlowLifecycleUtils.ContentCard (kind 1; the kind-5 restart of the library copy KeyedValueCleaner is in ComposableRestartsLibraryCopy). */
internal class ContentCardRestart private constructor(private val kind: Int, private val values: Array<Any?>) : (Composer, Int) -> Unit {
    /**
     * The array holds holder, selectedId, onClick, modifier and changed at indexes 0 to 4. invoke
     * reads them back by those indexes, so the two must change together. kind is kept outside the
     * array.
     */
    constructor(holder: TitledDataHolder, selectedId: String, onClick: Function1<String, Unit>, modifier: UiModifier, changed: Int, kind: Int) : this(kind, arrayOf(holder, selectedId, onClick, modifier, changed))

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, force: Int) {
        // Only kind 1 has a branch. Any other kind passes through the when without a call, so
        // nothing is drawn on restart.
        when (kind) {
            1 -> {
                val holder = values[0] as TitledDataHolder
                val selectedId = values[1] as String
                val onClick = values[2] as Function1<String, Unit>
                val modifier = values[3] as UiModifier
                val changed = values[4] as Int
                FlowLifecycleUtils.ContentCard(holder, selectedId, onClick, modifier, composer, restartFlags(changed))
            }
        }
    }
}

/** Restarts ChannelCards.HistoryContent. */
internal class ContentRestartLambda(
    private val uiState: HistoryWishUiState,
    private val onEvent: Function1<*, *>,
    private val onLoadMore: Function1<*, *>,
    private val onScroll: Function1<*, *>,
    private val modifier: UiModifier,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * HistoryContent takes the five captured values in order, then composer and the flags.
     */
    override fun invoke(composer: Composer, force: Int) {
        ChannelCards.HistoryContent(uiState, onEvent, onLoadMore, onScroll, modifier, composer, restartFlags(changed))
    }
}

/** Restarts ChannelCards.ShortsCtaButton, ChannelCards.ThemedCard, told apart by the constructor used (kind). */
internal class CtaRestartLambda private constructor(private val kind: Int, private val values: Array<Any?>) : (Composer, Int) -> Unit {
    /**
     * Both branches read this one layout (button, isSelected, onClick, modifier, changed at 0 to
     * 4); only kind chooses the callee.
     */
    constructor(button: ShortsButton, isSelected: Boolean, onClick: Function1<*, *>, modifier: UiModifier?, changed: Int, kind: Int) : this(kind, arrayOf(button, isSelected, onClick, modifier, changed))

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, force: Int) {
        // Kind 0 recomposes ShortsCtaButton and kind 1 ThemedCard, each with the same argument
        // order. Any other kind draws nothing.
        when (kind) {
            0 -> {
                val shortsData = values[0] as ShortsButton
                val isSelected = values[1] as Boolean
                val onNameClick = values[2] as Function1<*, *>
                val modifier = values[3] as UiModifier?
                val changed = values[4] as Int
                ChannelCards.ShortsCtaButton(shortsData, isSelected, onNameClick, modifier, composer, restartFlags(changed))
            }
            1 -> {
                val button = values[0] as ShortsButton
                val isSelected = values[1] as Boolean
                val onClick = values[2] as Function1<*, *>
                val modifier = values[3] as UiModifier?
                val changed = values[4] as Int
                ChannelCards.ThemedCard(button, isSelected, onClick, modifier, composer, restartFlags(changed))
            }
        }
    }
}

/** Restarts ClipModifiers.ComposeScaledBox, ClipModifiers.ComposeSpacer, told apart by the constructor used (kind). */
internal class DividerRestartBlocks private constructor(private val kind: Int, private val values: Array<Any?>) : (Composer, Int) -> Unit {
    /**
     * kind is a constructor argument but is not stored in the array. values therefore holds five
     * items at indexes 0 to 4: thickness, changed, defaultsMask, color, modifier.
     */
    constructor(thickness: Float, changed: Int, defaultsMask: Int, kind: Int, color: Long, modifier: Modifier2?) : this(kind, arrayOf(thickness, changed, defaultsMask, color, modifier))

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, force: Int) {
        when (kind) {
            // Kind 0 is ComposeScaledBox. The callee takes modifier first, then thickness and
            // color, and gets defaultsMask unchanged after the flags, because only changed goes
            // through restartFlags.
            0 -> {
                val thickness = values[0] as Float
                val changed = values[1] as Int
                val defaultsMask = values[2] as Int
                val color = values[3] as Long
                val modifier = values[4] as Modifier2?
                ClipModifiers.ComposeScaledBox(modifier, thickness, color, composer, restartFlags(changed), defaultsMask)
            }
            // Kind 1 is ComposeSpacer, with the same unpacking and argument order as kind 0. Any
            // other kind draws nothing.
            1 -> {
                val thickness = values[0] as Float
                val changed = values[1] as Int
                val defaultsMask = values[2] as Int
                val color = values[3] as Long
                val modifier = values[4] as Modifier2?
                ClipModifiers.ComposeSpacer(modifier, thickness, color, composer, restartFlags(changed), defaultsMask)
            }
        }
    }
}

/** Restarts ChannelCards.DownloadMenu. */
internal class DownloadMenuRestarter(
    private val summary: DownloadSummary,
    private val playbackPaused: Boolean,
    private val constrained: Boolean,
    private val isOnline: Boolean,
    private val titleOverride: String?,
    private val durationOverride: Long?,
    private val onAction: (DownloadMenuAction) -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * DownloadMenu receives all captured values in constructor order. The nullable titleOverride
     * and durationOverride are passed as they are, then composer and flags.
     */
    override fun invoke(composer: Composer, force: Int) {
        ChannelCards.DownloadMenu(summary, playbackPaused, constrained, isOnline, titleOverride, durationOverride, onAction, composer, restartFlags(changed))
    }
}

/** Restarts FlowLifecycleUtils.EmptyHint. */
internal class EmptyHintRestart(
    private val text: String,
    private val modifier: UiModifier,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * EmptyHint takes flags, composer, modifier and then text, reversing the constructor's
     * text-then-modifier order.
     */
    override fun invoke(composer: Composer, force: Int) {
        FlowLifecycleUtils.EmptyHint(restartFlags(changed), composer, modifier, text)
    }
}

/** Restarts FlowLifecycleUtils.EmptySearchIcon. */
internal class EmptySearchIconRestart(
    private val modifier: UiModifier?,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * EmptySearchIcon gets the nullable modifier, then composer and the flags.
     */
    override fun invoke(composer: Composer, force: Int) {
        FlowLifecycleUtils.EmptySearchIcon(modifier, composer, restartFlags(changed))
    }
}

/** Restarts CommonHelpers.ErrorOverlay. */
internal class ErrorRestartBlock(
    private val showError: Boolean,
    private val onRetry: Function1<*, *>,
    private val modifier: UiModifier,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * ErrorOverlay receives showError, onRetry and modifier as captured, then composer and flags.
     */
    override fun invoke(composer: Composer, force: Int) {
        CommonHelpers.ErrorOverlay(showError, onRetry, modifier, composer, restartFlags(changed))
    }
}

/** Restarts ChannelCards.FilterSheet. */
internal class FilterSheetRestartLambda(
    private val items: List<*>,
    private val resetScroll: Boolean,
    private val isLoading: Boolean,
    private val isEditMode: Boolean,
    private val selectedIds: Set<*>,
    private val onEvent: Function1<*, *>,
    private val onLoadMore: Function1<*, *>,
    private val onScroll: Function1<*, *>,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * FilterSheet takes the eight captured arguments in order, from items through onScroll, then
     * composer and the flags.
     */
    override fun invoke(composer: Composer, force: Int) {
        ChannelCards.FilterSheet(items, resetScroll, isLoading, isEditMode, selectedIds, onEvent, onLoadMore, onScroll, composer, restartFlags(changed))
    }
}

/** Restarts SizeBase.HighlightedText. */
internal class HighlightedTextRestart(
    private val searchText: String,
    private val originText: String,
    private val modifier: Modifier?,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * HighlightedText takes flags and composer first, then modifier, then searchText and
     * originText. Modifier therefore moves from third in the constructor to the first argument
     * after the composer.
     */
    override fun invoke(composer: Composer, force: Int) {
        SizeBase.HighlightedText(restartFlags(changed), composer, modifier, searchText, originText)
    }
}

/** Restarts UiHelpers.featureRepositoryEffect, told apart by the constructor used (kind). */
internal class IntRestart private constructor(private val kind: Int, private val values: Array<Any?>) : (Composer, Int) -> Unit {
    /**
     * values holds only changed at index 0; kind alone selects the branch.
     */
    constructor(changed: Int, kind: Int) : this(kind, arrayOf(changed))

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, force: Int) {
        // Kinds 27 and 28 make the same call, featureRepositoryEffect with the flags and composer.
        // Any other kind draws nothing.
        when (kind) {
            27 -> {
                val changed = values[0] as Int
                UiHelpers.featureRepositoryEffect(restartFlags(changed), composer)
            }
            28 -> {
                val changed = values[0] as Int
                UiHelpers.featureRepositoryEffect(restartFlags(changed), composer)
            }
        }
    }
}

/** Restarts ChannelCards.ShortsLikeButton. */
internal class LikeRestartLambda(
    private val isLiked: Boolean?,
    private val likeCount: Int?,
    private val onClick: Function0<*>,
    private val modifier: UiModifier?,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * ShortsLikeButton receives the nullable isLiked and likeCount as captured, then onClick,
     * modifier, composer and flags.
     */
    override fun invoke(composer: Composer, force: Int) {
        ChannelCards.ShortsLikeButton(isLiked, likeCount, onClick, modifier, composer, restartFlags(changed))
    }
}

/** Restarts SizeBase.LoadingContent. */
internal class LoadingRestart(
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * LoadingContent takes only the flags and composer.
     */
    override fun invoke(composer: Composer, force: Int) {
        SizeBase.LoadingContent(restartFlags(changed), composer)
    }
}

/** Restarts ChannelCards.MenuItemList. */
internal class MenuListRestartLambda(
    private val menuItems: List<*>,
    private val onAction: (DownloadMenuAction) -> Unit,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * MenuItemList gets the item list and the shared onAction callback, then composer and flags.
     */
    override fun invoke(composer: Composer, force: Int) {
        ChannelCards.MenuItemList(menuItems, onAction, composer, restartFlags(changed))
    }
}

/** Restarts ChannelCards.EmptyWishList, ChannelCards.ShortsShareButton, told apart by the constructor used (kind). */
internal class ModifierClickRestartLambda private constructor(private val kind: Int, private val values: Array<Any?>) : (Composer, Int) -> Unit {
    /**
     * values holds changed, modifier and the click lambda at 0 to 2. The kind-1 branch reads the
     * third entry as the share button's click, and kind 2 reads it as the explore click.
     */
    constructor(changed: Int, kind: Int, modifier: UiModifier?, onExploreClick: Function0<*>) : this(kind, arrayOf(changed, modifier, onExploreClick))

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, force: Int) {
        // Kind 1 recomposes ShortsShareButton and kind 2 EmptyWishList, both with flags and
        // composer first. Any other kind draws nothing.
        when (kind) {
            1 -> {
                val changed = values[0] as Int
                val modifier = values[1] as UiModifier?
                val onClick = values[2] as Function0<*>
                ChannelCards.ShortsShareButton(restartFlags(changed), composer, modifier, onClick)
            }
            2 -> {
                val changed = values[0] as Int
                val modifier = values[1] as UiModifier?
                val onExploreClick = values[2] as Function0<*>
                ChannelCards.EmptyWishList(restartFlags(changed), composer, modifier, onExploreClick)
            }
        }
    }
}

/** Restarts ClipModifiers.ShortsAdLabel. */
internal class ModifierRestartBlocks(
    private val modifier: Modifier2?,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * ShortsAdLabel receives the nullable modifier, then composer and flags.
     */
    override fun invoke(composer: Composer, force: Int) {
        ClipModifiers.ShortsAdLabel(modifier, composer, restartFlags(changed))
    }
}

/** Restarts ChannelCards.LoadingIndicator. */
internal class ModifierRestartLambda(
    private val modifier: UiModifier?,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * LoadingIndicator has the same call shape as ShortsAdLabel but takes a UiModifier.
     */
    override fun invoke(composer: Composer, force: Int) {
        ChannelCards.LoadingIndicator(modifier, composer, restartFlags(changed))
    }
}

/** Restarts FlowLifecycleUtils.MoveBottomButton. */
internal class MoveBottomRestart(
    private val changed: Int,
    private val kind: Int,
    private val modifier: UiModifier,
    private val onClick: Function0<Unit>,
) : (Composer, Int) -> Unit {
    /**
     * MoveBottomButton takes flags, composer, modifier and onClick.
     */
    override fun invoke(composer: Composer, force: Int) {
        FlowLifecycleUtils.MoveBottomButton(restartFlags(changed), composer, modifier, onClick)
    }
}

/** Restarts ChannelCards.MenuItem. */
internal class PairRestartLambda(
    private val action: DownloadMenuAction,
    private val onAction: (DownloadMenuAction) -> Unit,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * MenuItem redraws a single action row with the shared onAction callback, then composer and
     * flags.
     */
    override fun invoke(composer: Composer, force: Int) {
        ChannelCards.MenuItem(action, onAction, composer, restartFlags(changed))
    }
}

/** Restarts FlowLifecycleUtils.PausedAdImage. */
internal class PausedAdImageRestart(
    private val imageUrl: String,
    private val modifier: UiModifier,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * PausedAdImage takes flags, composer and modifier, with imageUrl last.
     */
    override fun invoke(composer: Composer, force: Int) {
        FlowLifecycleUtils.PausedAdImage(restartFlags(changed), composer, modifier, imageUrl)
    }
}

/** Restarts UiHelpers.progressBar. */
internal class ProgressRestart(
    private val height: Float,
    private val progress: Int,
    private val total: Int,
    private val changed: Int,
    private val color: Long,
    private val modifier: UiModifier,
) : (Composer, Int) -> Unit {
    /**
     * The callee's order differs from the constructor's: progress and total come first, then
     * height, color and modifier. For example, a captured height of 4f, progress of 30 and total
     * of 100 are passed as (30, 100, 4f, color, modifier, composer, flags).
     */
    override fun invoke(composer: Composer, force: Int) {
        UiHelpers.progressBar(progress, total, height, color, modifier, composer, restartFlags(changed))
    }
}

/** Restarts CoroutineContextHelper.QrLoginSheet. */
internal class QrLoginSheetRestart(
    private val url: String,
    private val onConfirm: () -> Unit,
    private val onCancel: () -> Unit,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * QrLoginSheet receives url, onConfirm and onCancel as captured, then composer and flags.
     */
    override fun invoke(composer: Composer, force: Int) {
        CoroutineContextHelper.QrLoginSheet(url, onConfirm, onCancel, composer, restartFlags(changed))
    }
}

/** Restarts ClipModifiers.BrightnessControl, ClipModifiers.ComposeBoxLayout, told apart by the constructor used (kind). */
internal class RestartBlocks private constructor(private val kind: Int, private val values: Array<Any?>) : (Composer, Int) -> Unit {
    /**
     * The controller constructor stores (controller, modifier, changed), which fits only the kind
     * 7 branch.
     */
    constructor(controller: ControllerHelper, modifier: Modifier2, changed: Int, kind: Int) : this(kind, arrayOf(controller, modifier, changed))
    /**
     * The content constructor stores (modifier, content, changed), which fits only kind 2. Paired
     * with kind 7, the first entry would fail the ControllerHelper cast on restart.
     */
    constructor(modifier: Modifier2, content: Function2<Any?, Any?, Any?>, changed: Int, kind: Int) : this(kind, arrayOf(modifier, content, changed))

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, force: Int) {
        // Kind 2 recomposes ComposeBoxLayout and kind 7 BrightnessControl, both with composer and
        // flags last. Any other kind draws nothing.
        when (kind) {
            2 -> {
                val modifier = values[0] as Modifier2
                val content = values[1] as Function2<Any?, Any?, Any?>
                val changed = values[2] as Int
                ClipModifiers.ComposeBoxLayout(modifier, content, composer, restartFlags(changed))
            }
            7 -> {
                val controller = values[0] as ControllerHelper
                val modifier = values[1] as Modifier2
                val changed = values[2] as Int
                ClipModifiers.BrightnessControl(controller, modifier, composer, restartFlags(changed))
            }
        }
    }
}

/** Restarts SizeBase.OptionalSeparator. */
internal class SeparatorRestart(
    private val changed: Int,
    private val modifier: Modifier?,
    private val isSpot: Boolean,
    private val hasDescription: Boolean,
) : (Composer, Int) -> Unit {
    /**
     * OptionalSeparator takes flags, composer, the nullable modifier, then isSpot and
     * hasDescription.
     */
    override fun invoke(composer: Composer, force: Int) {
        SizeBase.OptionalSeparator(restartFlags(changed), composer, modifier, isSpot, hasDescription)
    }
}

/** Restarts FlowLifecycleUtils.StickyArrowIcon. */
internal class StickyArrowRestart(
    private val expanded: Boolean,
    private val modifier: UiModifier,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * StickyArrowIcon gets flags, composer and modifier, with expanded moved to the end.
     */
    override fun invoke(composer: Composer, force: Int) {
        FlowLifecycleUtils.StickyArrowIcon(restartFlags(changed), composer, modifier, expanded)
    }
}

/** Restarts UiHelpers.gradientText. */
internal class StyledTextRestart(
    private val text: String,
    private val modifier: UiModifier?,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * gradientText takes flags, composer, the nullable modifier, then text.
     */
    override fun invoke(composer: Composer, force: Int) {
        UiHelpers.gradientText(restartFlags(changed), composer, modifier, text)
    }
}

/** Restarts ClipModifiers.ComposeTextSurface. */
internal class SurfaceRestartBlocks(
    private val modifier: Modifier2?,
    private val changed: Int,
    private val defaultsMask: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * ComposeTextSurface takes the flags, then the raw defaultsMask, then composer and modifier;
     * only changed passes through restartFlags.
     */
    override fun invoke(composer: Composer, force: Int) {
        ClipModifiers.ComposeTextSurface(restartFlags(changed), defaultsMask, composer, modifier)
    }
}

/** Restarts ChannelCards.HistoryFilterTabs. */
internal class TabsRestartLambda(
    private val selected: ContentType3,
    private val onTabSelected: Function1<*, *>,
    private val modifier: UiModifier?,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * HistoryFilterTabs receives the selected tab, onTabSelected and modifier, then composer and
     * flags.
     */
    override fun invoke(composer: Composer, force: Int) {
        ChannelCards.HistoryFilterTabs(selected, onTabSelected, modifier, composer, restartFlags(changed))
    }
}

/** Restarts FlowLifecycleUtils.TalkAdminLogo. */
internal class TalkAdminLogoRestart(
    private val modifier: UiModifier,
    private val changed: Int,
    private val defaults: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * TalkAdminLogo takes flags, defaults unchanged, composer and then modifier.
     */
    override fun invoke(composer: Composer, force: Int) {
        FlowLifecycleUtils.TalkAdminLogo(restartFlags(changed), defaults, composer, modifier)
    }
}

/** Restarts UiHelpers.expandableText. */
internal class TextRestart(
    private val text: String,
    private val modifier: UiModifier,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * expandableText takes flags, composer and modifier, with text last.
     */
    override fun invoke(composer: Composer, force: Int) {
        UiHelpers.expandableText(restartFlags(changed), composer, modifier, text)
    }
}

/** Restarts CommonHelpers.CaptionText, CommonHelpers.HeaderText, told apart by the constructor used (kind). */
internal class TextRestartBlock private constructor(private val kind: Int, private val values: Array<Any?>) : (Composer, Int) -> Unit {
    /**
     * values holds text, modifier and changed at 0 to 2, a layout both branches share.
     */
    constructor(text: String, modifier: UiModifier, changed: Int, kind: Int) : this(kind, arrayOf(text, modifier, changed))

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, force: Int) {
        // Kind 5 recomposes HeaderText and kind 6 CaptionText, each with flags and composer first.
        // Any other kind draws nothing.
        when (kind) {
            5 -> {
                val text = values[0] as String
                val modifier = values[1] as UiModifier
                val changed = values[2] as Int
                CommonHelpers.HeaderText(restartFlags(changed), composer, modifier, text)
            }
            6 -> {
                val text = values[0] as String
                val modifier = values[1] as UiModifier
                val changed = values[2] as Int
                CommonHelpers.CaptionText(restartFlags(changed), composer, modifier, text)
            }
        }
    }
}

/** Restarts UiHelpers.expandToggle. */
internal class ToggleRestart(
    private val expanded: Boolean,
    private val modifier: UiModifier,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * expandToggle takes flags, composer and modifier, with expanded last.
     */
    override fun invoke(composer: Composer, force: Int) {
        UiHelpers.expandToggle(restartFlags(changed), composer, modifier, expanded)
    }
}

/** Restarts FlowLifecycleUtils.ToggleRow. */
internal class ToggleRowRestart(
    private val text: String,
    private val visible: Boolean,
    private val onClose: Function0<Unit>,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * ToggleRow receives text, visible and onClose as captured, then composer and flags.
     */
    override fun invoke(composer: Composer, force: Int) {
        FlowLifecycleUtils.ToggleRow(text, visible, onClose, composer, restartFlags(changed))
    }
}

/** Restarts ChannelCards.DownloadSizeLabel, ChannelCards.ShortsExpandButton, ChannelCards.ShortsPlayButton, told apart by the constructor used (kind). */
internal class TripleRestartLambda private constructor(private val kind: Int, private val values: Array<Any?>) : (Composer, Int) -> Unit {
    /**
     * Each constructor stores four values with changed at index 3. This one fits kind 12, the
     * ShortsButton one fits kind 5, and the ResizeMode one fits kind 6; any other pairing fails a
     * cast at restart.
     */
    constructor(summary: DownloadSummary, titleOverride: String?, durationOverride: Long?, changed: Int, kind: Int) : this(kind, arrayOf(summary, titleOverride, durationOverride, changed))
    constructor(shortsData: ShortsButton, onClick: Function1<*, *>, modifier: UiModifier?, changed: Int, kind: Int) : this(kind, arrayOf(shortsData, onClick, modifier, changed))
    constructor(mode: ResizeMode, onClick: Function0<*>, modifier: UiModifier?, changed: Int, kind: Int) : this(kind, arrayOf(mode, onClick, modifier, changed))

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, force: Int) {
        // Kind 5 recomposes ShortsPlayButton, kind 6 ShortsExpandButton and kind 12
        // DownloadSizeLabel, all with composer and flags last. Any other kind draws nothing.
        when (kind) {
            5 -> {
                val shortsData = values[0] as ShortsButton
                val onClick = values[1] as Function1<*, *>
                val modifier = values[2] as UiModifier?
                val changed = values[3] as Int
                ChannelCards.ShortsPlayButton(shortsData, onClick, modifier, composer, restartFlags(changed))
            }
            6 -> {
                val mode = values[0] as ResizeMode
                val onClick = values[1] as Function0<*>
                val modifier = values[2] as UiModifier?
                val changed = values[3] as Int
                ChannelCards.ShortsExpandButton(mode, onClick, modifier, composer, restartFlags(changed))
            }
            12 -> {
                val summary = values[0] as DownloadSummary
                val titleOverride = values[1] as String?
                val durationOverride = values[2] as Long?
                val changed = values[3] as Int
                ChannelCards.DownloadSizeLabel(summary, titleOverride, durationOverride, composer, restartFlags(changed))
            }
        }
    }
}

/** Restarts FlowLifecycleUtils.ViewModelScreen (the live channel list beside the player). */
internal class LiveListScreenRestart(
    private val title: String,
    private val onBack: Function0<Unit>,
    private val onSelect: Function1<Int, Unit>,
    private val viewModel: LiveListPlayerState?,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * ViewModelScreen receives title, onBack, onSelect and the nullable view model, then composer
     * and flags.
     */
    override fun invoke(composer: Composer, force: Int) {
        FlowLifecycleUtils.ViewModelScreen(title, onBack, onSelect, viewModel, composer, restartFlags(changed))
    }
}

/** Restarts FlowLifecycleUtils.ActionRow. */
internal class ViewModelScreenRestart(
    private val text: String,
    private val modifier: UiModifier,
    private val iconRes: Int?,
    private val onClick: Function0<Unit>?,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * ActionRow takes text and modifier, the nullable iconRes and onClick as captured, then
     * composer and flags.
     */
    override fun invoke(composer: Composer, force: Int) {
        FlowLifecycleUtils.ActionRow(text, modifier, iconRes, onClick, composer, restartFlags(changed))
    }
}

/** Restarts ChannelCards.WishItem. */
internal class WishItemRestartLambda(
    private val item: WishHistoryItem,
    private val isEditMode: Boolean,
    private val isChecked: Boolean,
    private val onClick: Function0<*>,
    private val modifier: UiModifier?,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * WishItem receives item, isEditMode, isChecked, onClick and the nullable modifier, then
     * composer and flags.
     */
    override fun invoke(composer: Composer, force: Int) {
        ChannelCards.WishItem(item, isEditMode, isChecked, onClick, modifier, composer, restartFlags(changed))
    }
}
