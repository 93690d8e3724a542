// The parts that CommonHelpers (AnimationUtils2) calls: the chip's border, the error overlay's retry and the error
// banner it shows.
package unnamed

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import net.cj.cjhv.gs.tving.R

/** A 1 dp border of [brush] in [shape]. */
fun BorderSpec(shape: Shape, brush: Brush): Modifier = Modifier.border(1.dp, brush, shape)

/**
 * The error overlay's retry: hands the tap to onRetry. Kind 28 (the download error's upgrade
 * button, DownloadErrorUtil) records its analytics event in the collector when the button's
 * callback runs.
 */
class ErrorRetryAction(private val onRetry: Function1<*, *>?, private val kind: Int) : () -> Any?, (Any?) -> Any? {
    private var event: Any? = null
    private var collector: AnalyticsEventCollector? = null

    constructor(kind: Int, event: Any?, collector: AnalyticsEventCollector) : this(null, kind) {
        this.event = event
        this.collector = collector
    }

    override fun invoke(): Any? = invoke(Unit)

    override fun invoke(value: Any?): Any? {
        if (kind == 28) {
            event?.let { collector?.track(it) }
            return Unit
        }
        return (onRetry as (Any?) -> Any?).invoke(Unit)
    }
}

/** Banners over the content. */
object ComposeBannerUi {
    /** The error message with a retry button. */
    @JvmStatic fun errorBanner(message: String, modifier: Modifier?, color: Long, onRetry: Function0<*>, composer: Composer, changed: Int, defaults: Int) =
        composeBody(-1849140626, composer, changed) {
            Column((modifier ?: Modifier).fillMaxWidth()) {
                Text(message, color = if (color == 0L) Color.Unspecified else Color(color.toULong()))
                Text(androidx.compose.ui.res.stringResource(R.string.retry_label), Modifier.clickable { onRetry.invoke() })
            }
        }
}
