package unnamed

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.currentComposer

/** The suggestions as label rows; a tap hands the text and position to onItem. */
class SuggestionItems(private val source: SuggestionSource, private val onItem: Function2<Any?, Any?, Any?>, private val kind: Int) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val suggestions = source.suggestions()
        scope.items(suggestions.size) { index ->
            FlowLifecycleUtils.ClickableLabel(suggestions[index], index, onItem, currentComposer, 0)
        }
    }
}
