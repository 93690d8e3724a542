// The values that LambdaDispatcher2's composable and layout cases capture, and the small view, update and
// placement lambdas those cases build: each holds what the cases read.
package unnamed

import android.content.Context
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.VerticalAlignmentLine
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

/** The state a fragment shown in a Compose slot is bound to. */
class FragmentSlotState

/** A fragment shown in a Compose slot; the slot's update callback hands it its [slotState]. */
class SlotFragment : Fragment() {
    var slotState: FragmentSlotState? = null
}

/** The slot container's onUpdate (kind 1): binds the created [SlotFragment] to the slot's state. */
class FragmentUpdateCallback(private val slotState: FragmentSlotState, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(fragment: Any?): Any? {
        (fragment as SlotFragment).slotState = slotState
        return Unit
    }
}

/** A related video: its code and title, and the colour its thumbnail's background takes. */
class VideoItem(val code: String, val title: String, val colorInfo: ColorInfo?)

class ColorInfo(val colorHex: String?)

/** Holds the image URL of a thumbnail. */
class ThumbnailHolder(val source: String?)

/** A notice shown over the player. */
interface PlayerNotice

/** A notice's content. */
interface NoticeContent

/** A list whose rows a linear RecyclerView shows. */
interface RecyclerHost

/** A list whose rows a RecyclerView shows in a grid of [spanCount] columns. */
interface GridHost {
    val spanCount: Int
}

/** Creates the RecyclerView of a [RecyclerHost] (kind 1). */
class RecyclerFactory(private val host: RecyclerHost, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(context: Any?): Any? =
        RecyclerView(context as Context).apply { layoutManager = LinearLayoutManager(context) }
}

/** Creates the RecyclerView of a [GridHost] (kind 1). */
class GridFactory(private val host: GridHost, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(context: Any?): Any? =
        RecyclerView(context as Context).apply { layoutManager = GridLayoutManager(context, host.spanCount) }
}

/** The update step of an AndroidView that shows a list (kinds 9 and 10): the view takes the current adapter. */
class ViewUpdateLambda(private val kind: Int, private val host: Any?, private val adapter: RecyclerView.Adapter<*>) : (Any?) -> Any? {
    override fun invoke(view: Any?): Any? {
        (view as RecyclerView).adapter = adapter
        return Unit
    }
}

/** A layout that centres its child on a horizontal anchor [anchorX] (in dp). */
class AnchorLayout(val anchorX: Float)

object AnchorMath {
    /** The child is centred on the anchor. */
    const val defaultAnchor: Float = 0.5f

    /** The x offset that puts the share [bias] of a child [width] pixels wide on the layout's anchor. */
    @JvmStatic
    fun offsetFor(layout: AnchorLayout, width: Int, bias: Float, density: Density): Int =
        with(density) { layout.anchorX.dp.roundToPx() } - (width * bias).roundToInt()
}

/** Places the measured child at the anchor offset [x] (kind 4). */
class AnchorPlacement(private val x: Int, private val kind: Int, private val placeable: Placeable) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) { placeable.placeRelative(x, 0) }
    }
}

/** A layout along one axis that reports its child's middle line. */
class AxisLayout(val orientation: Orientation)

object BaselineLines {
    /** The middle of a child, as an offset from its start. */
    @JvmField val middle: AlignmentLine = VerticalAlignmentLine { first, second -> minOf(first, second) }
}

/** Places the measured child at the layout's origin (kind 14). */
class PlaceLambda(private val placeable: Placeable, private val kind: Int) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) { placeable.placeRelative(0, 0) }
    }
}

/** A rating row: heading and body, the tint of its mark, the detail's caption and the tap action. */
class RatingRowData(val heading: String, val body: String, val tint: Long, val detail: RatingDetail, val action: () -> Any?)

class RatingDetail(val caption: String)

/** The skip-opening button's label: its horizontal [offset] (dp) and text size (packed TextUnit). */
class SkipOpeningState(val offset: Float, val textSize: Long)

/** The modifiers the related-video thumbnail and the skip-opening label take. */
object ModifierEffects {
    @JvmStatic fun withCorners(modifier: androidx.compose.ui.Modifier, radius: Float): androidx.compose.ui.Modifier =
        modifier.clip(RoundedCornerShape(radius.dp))

    @JvmStatic fun withOffset(modifier: androidx.compose.ui.Modifier, offset: Float): androidx.compose.ui.Modifier =
        modifier.offset(x = offset.dp)
}
