// Schedule list composables that the compiled schedule lambdas call through the ScheduleComposeKt facade,
// in the calling form of the compiled code (explicit Composer and change flags).
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * One numbered entry of a schedule list: its [number], the program's air time, title and subtitle.
 * When [enabled], a tap hands the item and its number to [onClick].
 */
fun ScheduleEntry(item: ScheduleItem, number: Int, enabled: Boolean, onClick: Function2<Any?, Any?, *>, composer: Composer, changed: Int) {
    restartGroup(-1211442507, composer, changed) {
        val program = item.getData()
        Row(
            Modifier.fillMaxWidth()
                .clickable(enabled = enabled) { onClick.invoke(item, number) }
                .padding(horizontal = 16.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(number.toString(), Modifier.width(28.dp), color = Color.White, fontWeight = FontWeight.Bold, fontSize = 14.sp)
            Column(Modifier.weight(1f)) {
                Text(
                    SimpleDateFormat("HH:mm", Locale.KOREA).format(Date(program.startTime)),
                    color = Color.Gray,
                    fontSize = 12.sp,
                )
                Text(program.title, color = if (enabled) Color.White else Color.Gray, fontSize = 14.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
                val subtitle = program.subtitle
                if (!subtitle.isNullOrBlank()) {
                    Text(subtitle, color = Color.Gray, fontSize = 12.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
                }
            }
        }
    }
}
