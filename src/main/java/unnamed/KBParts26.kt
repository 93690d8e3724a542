package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import kotlin.coroutines.Continuation
import org.json.JSONObject

/** A source of a scale rate; TaskHandler.scale multiplies by its current [rate]. */
class RateSource(@JvmField val rate: State<Float>)

/** Selects a position (DispatchRunnable2 kind 3 posts the selection). */
fun interface PositionSelector {
    fun select(position: Int)
}

/** A suspending loader of the page at an index (ContinuationHolder resumes its load). */
fun interface IndexedLoader {
    fun load(index: Int, continuation: Continuation<Any?>): Any?
}

/** Text built from JSON. */
object TextHelpers {
    /** The JSON as its text (FailedResult keeps it as its data). */
    @JvmStatic
    @Throws(org.json.JSONException::class)
    fun fromJson(json: JSONObject): String = json.toString()
}

/** A badge's icon: a drawable resource. */
class BadgeIcon(@JvmField val resId: Int)

/** A badge's colours: the container and the icon tint, as ARGB values. */
class BadgeColors(@JvmField val container: Long, @JvmField val content: Long)

object BadgeLayouts {
    /**
     * A text badge: [icon] and then [content], [spacing] dp apart, on the [colors] container.
     * ContentWrapper restarts it with the same arguments.
     */
    @JvmStatic
    fun TextBadgeLayout(
        style: Delimiter?,
        modifier: Modifier,
        spacing: Float,
        icon: BadgeIcon?,
        content: Function2<Composer, Int, Unit>,
        colors: BadgeColors,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        composableLambdaInstance(-1702180352, true, @Composable {
            Row(
                modifier
                    .background(Color(colors.container), RoundedCornerShape(4.dp))
                    .padding(horizontal = 4.dp, vertical = 2.dp),
                horizontalArrangement = Arrangement.spacedBy(spacing.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (icon != null) {
                    Image(painterResource(icon.resId), null, colorFilter = ColorFilter.tint(Color(colors.content)))
                }
                content.invoke(currentComposer, 0)
            }
        }).invoke(composer, changed)
    }
}

/** Reads the remote config through its store (SuspendBlock2 kind 24 reads the stored timestamp). */
class RemoteConfigProvider(@JvmField val configStore: ConfigStore)

/** The search text handler: told of each text change, handles a link, and works off its queued requests. */
interface TextHandler {
    fun onTextChanged(text: String)

    fun handle(url: String)

    fun processQueue()
}

/** The base of a screen's view state; ViewState adds its loading and failed flags and its model. */
abstract class BaseViewState

/** The model that a view state shows. */
open class ViewModelState

/** A filter of text lines; [DEFAULT] is the filter that ReflectiveAction kind 23 stands for, which keeps no line. */
class LineFilter private constructor(private val keep: (String) -> Boolean) {
    fun accept(line: String): Boolean = keep(line)

    companion object {
        @JvmField
        val DEFAULT: LineFilter = LineFilter { false }
    }
}
