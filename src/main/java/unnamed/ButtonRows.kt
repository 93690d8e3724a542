package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** A button row: the button's text, enabled by [enabled]; a tap runs [onClick]. */
object ButtonRows {
    @JvmStatic
    fun ButtonRow(data: ButtonData, enabled: Boolean, onClick: Function0<*>, composer: Composer, changed: Int) {
        restartGroup(-1720000019, composer, changed) {
            Button(onClick = { onClick.invoke() }, enabled = enabled, modifier = Modifier.fillMaxWidth()) {
                Text(data.toString())
            }
        }
    }
}
