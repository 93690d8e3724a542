/*
 * Each class stores the arguments of one composable call and, when invoked as a (Composer, Int) ->
 * Unit, makes that call again with the composer it is given. No invoke reads its Int argument.
 * Every invoke derives the flags from the captured changed value through restartFlags, so changed
 * = 4 becomes 4 or 1 = 5 before updateChangedFlags sees it. IconRestartLambda and
 * SectionRestartLambda read kind to choose which composable to call.
 */
package unnamed

import androidx.compose.runtime.internal.ComposableLambda

// The recompose lambdas that ButtonComposables' restart groups hand to Compose: each calls its
// composable again with the captured arguments and the changed flags with the force bit set.
// Below them, the lambdas its composables remember for effects and clicks.

private fun restartFlags(changed: Int): Int = ComposeDimens.updateChangedFlags(changed or 1)

/**
 * Calls skeletonGrid with the flags first and the composer second. NoticeRestartLambda,
 * IconRestartLambda and LogoRestartLambda use the same order, while the others pass the composer
 * ahead of the flags. Keep each call's argument order exactly as written.
 */
class SkeletonRestartLambda(
    private val title: String?,
    private val modifier: UiModifier?,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        ButtonComposables.skeletonGrid(restartFlags(changed), composer, modifier, title)
}

/**
 * Calls bandNoticeBar again with the captured notice and onClick. A null onClick or notice is
 * passed on as it is.
 */
class NoticeRestartLambda(
    private val notice: String?,
    private val modifier: UiModifier?,
    private val onClick: Function0<*>?,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        ButtonComposables.bandNoticeBar(restartFlags(changed), composer, modifier, notice, onClick)
}

/**
 * Calls emptyListEffect again with the same list and onEmpty instances that were captured at
 * construction.
 */
class ListRestartLambda(
    private val list: List<*>,
    private val onEmpty: Function0<*>,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        ButtonComposables.emptyListEffect(list, onEmpty, composer, restartFlags(changed))
}

/** Kinds 2 and 3 are the two restart groups of contentBadge. */
class BadgeRestartLambda(
    private val code: String,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * Only code is captured, so both restart groups call contentBadge again with the same code.
     */
    override fun invoke(composer: Composer, force: Int) =
        ButtonComposables.contentBadge(code, composer, restartFlags(changed))
}

/** Kinds 6 and 7 are the two restart groups of preReleaseLabel. */
class LabelRestartLambda(
    private val changed: Int,
    private val kind: Int,
    private val isOriginal: Boolean,
    private val isOnly: Boolean,
) : (Composer, Int) -> Unit {
    /**
     * The argument order differs from the constructor: isOriginal and isOnly come first, ahead of
     * the composer.
     */
    override fun invoke(composer: Composer, force: Int) =
        ButtonComposables.preReleaseLabel(isOriginal, isOnly, composer, restartFlags(changed))
}

/** Kind 13 restarts preReleaseDateIcon, kind 14 shareIcon. */
class IconRestartLambda(
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * Any kind other than 13 goes to shareIcon, not only 14.
     */
    override fun invoke(composer: Composer, force: Int) =
        if (kind == 13) {
            ButtonComposables.preReleaseDateIcon(restartFlags(changed), composer)
        } else {
            ButtonComposables.shareIcon(restartFlags(changed), composer)
        }
}

/**
 * logoUrl cannot be null, but modifier can; both are passed to programLogo after the composer.
 */
class LogoRestartLambda(
    private val logoUrl: String,
    private val modifier: UiModifier?,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        ButtonComposables.programLogo(restartFlags(changed), composer, modifier, logoUrl)
}

/**
 * Calls unlockButton again with the captured modifier, which may be null.
 */
class UnlockRestartLambda(
    private val modifier: UiModifier?,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        ButtonComposables.unlockButton(modifier, composer, restartFlags(changed))
}

/** Restart lambda of [ButtonComposables.inputSheet] (both its early and its normal ending). */
class SheetRestartLambda(
    private val text: String,
    private val visible: Boolean,
    private val onValueChange: Function1<*, *>?,
    private val onSubmit: Function1<*, *>,
    private val controller: DialogController?,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * Always passes null in the modifier position. SheetScopeLambda is the one that passes a
     * captured modifier.
     */
    override fun invoke(composer: Composer, force: Int) =
        ButtonComposables.inputSheet(text, visible, onValueChange, onSubmit, controller, null, composer, restartFlags(changed))
}

/**
 * Makes the same inputSheet call as SheetRestartLambda but also captures the modifier and passes
 * it on.
 */
class SheetScopeLambda(
    private val text: String,
    private val visible: Boolean,
    private val onValueChange: Function1<*, *>?,
    private val onSubmit: Function1<*, *>,
    private val controller: DialogController?,
    private val modifier: UiModifier?,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        ButtonComposables.inputSheet(text, visible, onValueChange, onSubmit, controller, modifier, composer, restartFlags(changed))
}

/**
 * Calls moviePosterItem again with the same item, selection state and onClick.
 */
class PosterRestartLambda(
    private val item: MovieBandItem,
    private val selected: Boolean,
    private val onClick: Function0<*>,
    private val modifier: UiModifier?,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        ButtonComposables.moviePosterItem(item, selected, onClick, modifier, composer, restartFlags(changed))
}

/**
 * Calls sheetVisibilityEffect again with the same sheet controller, visibility and onDismiss.
 */
class SheetEffectRestartLambda(
    private val sheet: SheetController,
    private val visible: Boolean,
    private val onDismiss: Function0<*>,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        ButtonComposables.sheetVisibilityEffect(sheet, visible, onDismiss, composer, restartFlags(changed))
}

/**
 * Restart lambda of the three band sections: kind 7 [ButtonComposables.bandSection], 8 the pager, 9 the row;
 * kind 10 is the live screen's section ([TvingComposables.showSection]), built by its second constructor.
 */
class SectionRestartLambda(
    private val position: Int,
    private val changed: Int,
    private val kind: Int,
    private val section: Any?,
    private val onItemClick: Function1<*, *>?,
    private val onPageChange: Function1<*, *>?,
    private val hostState: Any? = null,
    private val content: Any? = null,
) : (Composer, Int) -> Unit {
    /**
     * Builds kind 10 with position 0 and a null onPageChange. onSelect is stored in onItemClick
     * and cast back to (Int) -> Unit on invoke.
     */
    constructor(section: SuccessState, hostState: LiveHostState, onSelect: Function1<*, *>, content: ComposableLambda, changed: Int) :
        this(0, changed, 10, section, onSelect, null, hostState, content)

    /**
     * The when sends every kind other than 7, 8 and 10 to bandRowSection, so kind 9 and any
     * unexpected kind both land there. In every branch except 10, section must be an ItemListState
     * or the cast throws.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, force: Int) = when (kind) {
        // Kind 7 needs both callbacks: a null onItemClick or onPageChange throws
        // NullPointerException here, before bandSection runs.
        7 -> ButtonComposables.bandSection(section as ItemListState, position, onItemClick!!, onPageChange!!, composer, restartFlags(changed))
        // Kind 8 passes the nullable callbacks on without checking them.
        8 -> ButtonComposables.bandPagerSection(section as ItemListState, position, onItemClick, onPageChange, composer, restartFlags(changed))
        // section must be a SuccessState and hostState a LiveHostState, as the second constructor
        // guarantees, or the cast throws ClassCastException.
        10 -> TvingComposables.showSection(section as SuccessState, hostState as LiveHostState, onItemClick as Function1<Int, Unit>, content as ComposableLambda, composer, restartFlags(changed))
        else -> ButtonComposables.bandRowSection(section as ItemListState, position, onItemClick, onPageChange, composer, restartFlags(changed))
    }
}

class LastPlayRestartLambda(
    private val contentCode: String,
    private val title: String?,
    private val thumbnailUrl: String?,
    private val badgeFlags: BadgeFlags?,
    private val position: Int,
    private val duration: Int,
    private val season: Int,
    private val episode: Int?,
    private val large: Boolean,
    private val onPlayClick: Function0<*>,
    private val onMoreClick: Function0<*>,
    private val modifier: UiModifier?,
    private val showOverlay: Boolean,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    /**
     * changed goes through restartFlags, but defaults is passed to lastPlayThumbnail exactly as it
     * was captured.
     */
    override fun invoke(composer: Composer, force: Int) =
        ButtonComposables.lastPlayThumbnail(
            contentCode, title, thumbnailUrl, badgeFlags, position, duration, season, episode, large,
            onPlayClick, onMoreClick, modifier, showOverlay, composer, restartFlags(changed), defaults,
        )
}
