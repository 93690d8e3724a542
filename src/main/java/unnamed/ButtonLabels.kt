package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight

/** A button's label, in the (changed, composer, modifier, text) order of the compiled lambdas. */
object ButtonLabels {
    @JvmStatic
    fun buttonLabel(changed: Int, composer: Composer, modifier: Modifier?, text: String?) {
        restartGroup(-1720000030, composer, changed) {
            Text(text.orEmpty(), modifier ?: Modifier, fontWeight = FontWeight.Bold)
        }
    }
}
