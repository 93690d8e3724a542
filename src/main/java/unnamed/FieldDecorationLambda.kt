package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import net.cj.cjhv.gs.tving.R

/**
 * The decoration box of ComposeWidgetsKt.labeledField: the [placeholder] while [value] is empty,
 * the inner text field, and, while the field is focused and holds text, a clear icon that runs
 * [onClear] (the field's optional action). [singleLine] keeps the text on one line.
 */
class FieldDecorationLambda(
    private val singleLine: Boolean,
    private val focused: MutableState<*>,
    private val value: String,
    private val onClear: Function0<*>?,
    private val placeholder: String,
) : Function3<Function2<Composer, Int, Unit>, Composer, Int, Unit> {
    override fun invoke(innerTextField: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) {
        restartGroup(997148606, composer, changed) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Box(Modifier.weight(1f), contentAlignment = Alignment.CenterStart) {
                    if (value.isEmpty()) {
                        Text(placeholder, color = Color.Gray, maxLines = if (singleLine) 1 else Int.MAX_VALUE)
                    }
                    innerTextField.invoke(androidx.compose.runtime.currentComposer, 0)
                }
                if (onClear != null && focused.value == true && value.isNotEmpty()) {
                    Icon(
                        painterResource(R.drawable.ic_close),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp).clickable { onClear.invoke() },
                        tint = Color.Gray,
                    )
                }
            }
        }
    }
}
