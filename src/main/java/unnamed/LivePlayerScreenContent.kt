package unnamed

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

/**
 * The live player fragment's screen content (SwitchLambda5's live player case, kind 1): the
 * player, schedule and overlay states the fragment collects, with its sheet and overlay holders.
 * Named apart from PlayerScreenContent (the VOD player's three-argument content). Nothing in the
 * tree shows what it draws, so it only takes part in the composition's skip protocol.
 */
class LivePlayerScreenContent(
    val fragment: LivePlayerFragment,
    val sheetController: SheetController,
    val coroutineScope: CoroutineScope,
    val overlayState: OverlayVisibilityHolder,
    val playerState: State<Any?>,
    val screenState: State<Any?>,
    val scheduleState: State<Any?>,
    val overlayUiState: State<Any?>,
    val kind: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        if (!composer.shouldExecute(changed and 1, (changed and 3) != 2)) composer.skipToGroupEnd()
    }
}
