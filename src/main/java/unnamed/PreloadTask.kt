package unnamed

/**
 * A shorts page's preload (PreviewSyncCoroutine 3, run latest for each of the view model's preload
 * events): an event naming this page's [index] hands the page's media and surface to the player
 * without starting it.
 */
class PreloadTask(
    private val index: Int,
    completion: kotlin.coroutines.Continuation<*>?,
    private val owner: ShortsItemFragment,
) : Function2<Any?, Any?, Any?> {
    /** Called as the suspend (event) -> Unit action with its continuation; it never suspends. */
    override fun invoke(event: Any?, continuation: Any?): Any? {
        if ((event as? Number)?.toInt() != index) return Unit
        val pageItem = owner.shortsViewModel.items.value.getOrNull(index) ?: return Unit
        val surface = owner.binding?.surfaceView ?: return Unit
        owner.shortsViewModel.dispatch(ChangeViewEvent(surface, pageItem.source, index, false, false))
        return Unit
    }
}
