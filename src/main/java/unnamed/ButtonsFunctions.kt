package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.unit.dp

/** A row of buttons, one per item with the item's text; a tap on any runs [onClick] (SwitchLambda5 kind 24). */
fun ButtonComposables.Companion.buttons(items: List<Any?>, onClick: Function0<Unit>, composer: Composer, changed: Int) {
    val body: @Composable () -> Unit = {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            for (item in items) {
                androidx.compose.material3.TextButton(onClick = { onClick() }) {
                    Text(item.toString())
                }
            }
        }
    }
    composableLambdaInstance(-1873044304, true, body).invoke(composer, changed)
}
