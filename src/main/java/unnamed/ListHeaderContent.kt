package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController

/** The live list's header: its title; a tap hides the keyboard and selects the first item. */
class ListHeaderContent(
    private val keyboard: SoftwareKeyboardController?,
    private val title: String,
    private val onSelect: Function1<Int, Unit>,
    private val scrollOffset: MutableFloatState,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeBody(-190532054, composer, changed) {
        Text(title, Modifier.fillMaxWidth().clickable {
            keyboard?.hide()
            onSelect(0)
        })
    }
}
