package unnamed

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The check box of a dialog row; with no [onCheckedChange] the row around it takes the taps. */
@Composable
fun TdsCheckBox(checked: Boolean, onCheckedChange: ((Boolean) -> Unit)?, modifier: Modifier?) {
    val colors = ColorLocals.local.current
    Checkbox(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = (modifier ?: Modifier).size(20.dp),
        colors = CheckboxDefaults.colors(
            checkedColor = themeColor(colors.accent),
            uncheckedColor = themeColor(colors.secondaryText),
            checkmarkColor = themeColor(colors.textColor),
        ),
    )
}
