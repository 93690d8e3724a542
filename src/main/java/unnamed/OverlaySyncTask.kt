/*
 * A coroutine body that holds the live player screen's fragment, lifecycle, overlay holder, screen
 * state, scope and sheet controller, yet uses none of them when run.
 */
package unnamed

/** The live player screen's overlay effect (kind 5), keyed by lifecycle; it completes. */
class OverlaySyncTask(
    private val fragment: LivePlayerFragment,
    private val lifecycle: androidx.lifecycle.Lifecycle,
    private val overlayState: OverlayVisibilityHolder,
    private val screenState: androidx.compose.runtime.State<*>,
    private val coroutineScope: kotlinx.coroutines.CoroutineScope,
    private val sheetController: SheetController,
    completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    /**
     * Returns at once without reading any held field or suspending.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = Unit
}
