package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.Slider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

/** The player settings' rows. */
object SettingsRow {
    /** An icon and a slider from [min] to [max] at [value]; each whole step moved goes to onValueChange. */
    @JvmStatic fun slider(
        value: Int, min: Int, max: Int, iconRes: Int, contentDescription: String, onValueChange: Function1<*, *>, modifier: Modifier,
        composer: Composer, changed: Int,
    ) = composeBody(-299939555, composer, changed) {
        Row(modifier, verticalAlignment = Alignment.CenterVertically) {
            Icon(painterResource(iconRes), contentDescription)
            Slider(
                value.toFloat(), { (onValueChange as (Any?) -> Any?).invoke(it.toInt()) },
                valueRange = min.toFloat()..max.toFloat().coerceAtLeast(min.toFloat()),
            )
        }
    }
}
