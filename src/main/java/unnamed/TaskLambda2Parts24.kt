// What TaskLambda2's cases 0 and 1 call (session 24).
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asComposeColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope

/** Takes a step of [delta] and answers how much of it was consumed (a scroll or drag step). */
fun interface FloatStepper {
    fun step(delta: Float): Float
}

object ParamsHolder {
    /**
     * A rect over the whole draw area (DrawScope.drawRect in the compiled default-mask form: bit 1 default top-left, bit 3
     * default alpha): filled with [gradient] when it is a brush, else with the filter's colour, tinted by [colorFilter].
     */
    @JvmStatic
    fun draw(scope: DrawScope, gradient: Any?, topLeft: Long, alpha: Float, colorFilter: ColorFilterHolder?, blendMode: Int, mask: Int) {
        val offset = if (mask and 2 != 0) Offset.Zero else Offset(Float.fromBits((topLeft shr 32).toInt()), Float.fromBits(topLeft.toInt()))
        val drawAlpha = if (mask and 8 != 0) 1f else alpha
        if (gradient is Brush) {
            scope.drawRect(gradient, offset, alpha = drawAlpha, colorFilter = colorFilter?.colorFilter?.asComposeColorFilter())
        } else if (colorFilter != null) {
            scope.drawRect(Color(colorFilter.color.toULong()), offset, alpha = drawAlpha)
        }
    }
}

/** CollectingFlow's collector for its modes 6 and the rest (kinds 4, 2): each value goes on to [downstream] as it comes. */
class ZipCollector(val downstream: kotlinx.coroutines.flow.FlowCollector<Any?>, val kind: Int) : kotlinx.coroutines.flow.FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = downstream.emit(value)
}

/** A subtitle list's entries by position (SwitchFunction1 case 16 keys each row by position and subtitle). */
class SubtitleSelector(@JvmField val entriesState: SnapshotValue)

/** Entries by int position. */
typealias IntIndexedMap = android.util.SparseArray<*>

/** One subtitle of the list: its language label. */
class SubtitleEntry(private val subtitle: String) {
    fun getSubtitle(): String = subtitle
}

/** The analytics events SwitchFunction1 case 27 tracks. */
enum class TrackEvent { ERROR }

/** Tracks [event] with [params] through the tracker's one event call: category and action are the event, the label its parameters. */
fun EventTracker.track(event: TrackEvent, params: Map<*, *>) =
    trackEvent(event.name.lowercase(), event.name, params.entries.joinToString("&") { "${it.key}=${it.value}" }, "", "")

/** A list row that stands for one stored record (SwitchFunction1 case 22 hands its id to the list's view model). */
data class RecordItem(val recordId: String)

/** A service bound to a context (SwitchFunction1 case 25 builds one on first read of its composition local). */
class ServiceImpl(val context: android.content.Context)

/** Holds the service of a context once it is built. */
class LazyServiceHolder(@JvmField val context: android.content.Context) {
    @JvmField
    var service: ServiceImpl? = null
}
