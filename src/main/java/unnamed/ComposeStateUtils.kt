package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp
import com.ralromex.core.domain.home.model.LabelVo

// Composables that ComposeLambda4 and ComposeLambdaDispatcher's restart kinds re-invoke, in
// the calling form of the compiled code: an explicit Composer and change flags.

/** A content's label badges (ComposeLambdaDispatcher kind 16). */
object ComposeStateUtils {
    /** One text per badge the label carries, in the order the live logs name them; nothing when it has none. */
    @JvmStatic
    fun label(item: LabelVo, composer: Composer, changed: Int) = restartGroup(-1101526001, composer, changed) {
        val names = LabelLogFormatter.formatLabel(item, true)?.split(",").orEmpty()
        Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            for (name in names) Text(name)
        }
    }
}
