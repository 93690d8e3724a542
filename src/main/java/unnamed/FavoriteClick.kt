package unnamed

import kotlinx.coroutines.launch

/**
 * The favorite icon's click: it reports the header's favorite action to onAction from [scope], the
 * icon's clicks being disabled ([clickEnabled]) until the report has run.
 */
class FavoriteClick(
    private val onAction: Function1<*, *>,
    private val isFavorite: Boolean,
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val clickEnabled: MutableValue<Any?>,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        clickEnabled.value = false
        scope.launch {
            try {
                (onAction as (Any?) -> Any?).invoke(FavoriteAction(isFavorite))
            } finally {
                clickEnabled.value = true
            }
        }
    }
}
