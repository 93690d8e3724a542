/*
 * Holds the arguments for one ScreenHeader.render call and replays them each time the composer
 * invokes it, ignoring the Int it is handed.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ContentLambda9(
    private val label: String,
    private val uiState: ItemState2,
    private val onAction: ItemAction,
    private val changed: Int,
    private val changed1: Int,
    private val changed2: Int
) : Lambda<Unit>(2), Function2<ComposeContext, Int, Unit> {

    override fun invoke(composer: ComposeContext, unused: Int) {
        // changed1 is passed with its lowest bit forced on; every other value goes through
        // unchanged.
        ScreenHeader.render(
            label,
            uiState,
            onAction,
            changed,
            composer,
            changed1 or 1,
            changed2
        )
    }
}
