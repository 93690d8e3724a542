package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier

/** The live list's filters: one chip per category; a tap makes it the selected one in the list's state. */
class FilterContent(private val kind: Int, private val filters: List<*>, private val state: LiveListPlayerState) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeBody(1339899750, composer, changed) {
        LazyRow {
            items(filters) { filter ->
                val category = filter as CategoryModel
                Text(category.title, Modifier.clickable {
                    state.filters.value = filters.map { (it as CategoryModel).copy(isSelected = it == category) }
                })
            }
        }
    }
}
