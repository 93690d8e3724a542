// A packed colour as Compose's ColorProducer, for Java callers (its method name is mangled there).
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorProducer

object ColorProducers {
    @JvmStatic fun of(packed: Long): ColorProducer = ColorProducer { Color(packed.toULong()) }
}
