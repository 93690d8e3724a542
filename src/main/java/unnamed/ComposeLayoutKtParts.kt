// The parts that ComposeLayoutKt's composables call: the pre-release detail's title, badges and leading mark, and
// the composition local through which the purchase button sends its message.
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The pre-release detail's parts. */
object PreReleaseParts {
    /** The meta text over the title, when there is one. */
    @JvmStatic fun titleLabel(metaText: String?, composer: Composer, changed: Int) =
        composeBody(-2020515677, composer, changed) { if (!metaText.isNullOrEmpty()) Text(metaText) }

    /** The mark before a section title. */
    @JvmStatic fun leadingIcon(changed: Int, composer: Composer) =
        composeBody(1453194924, composer, changed) { Box(Modifier.size(4.dp, 16.dp).background(Color.Red)) }

    /** The title as its image. */
    @JvmStatic fun titleImage(changed: Int, composer: Composer, modifier: Modifier?, imageUrl: String) =
        composeBody(-56853896, composer, changed) { coil.compose.AsyncImage(imageUrl, null, modifier ?: Modifier) }

    /** The original and exclusive badges, as asked. */
    @JvmStatic fun statusBadges(original: Boolean, exclusive: Boolean, composer: Composer, changed: Int) =
        composeBody(-56979917, composer, changed) {
            Row {
                if (original) GradeBadges.originalBadge(0, currentComposer, null, null)
                if (exclusive) GradeBadges.exclusiveBadge(0, currentComposer, null, null)
            }
        }
}

/** The message dispatcher that the screen provides to its buttons. */
object HandlerLocals {
    @JvmField val local: ProvidableCompositionLocal<MessageDispatcher> = staticCompositionLocalOf { error("HandlerLocals.local is not provided") }

    /** The schedule items' handler; by default it adds nothing to the item's own action. */
    @JvmField val LOCAL_ITEM_HANDLER: ProvidableCompositionLocal<ScheduleItemHandler> = staticCompositionLocalOf { ScheduleItemHandler { } }
}

/** Sees each action of a schedule item before the item's own action runs. */
fun interface ScheduleItemHandler {
    fun handle(action: Any?)
}

/** A schedule item's action through the handler: the handler sees it, then [onAction] runs it. */
class HandlerActionLambda(private val kind: Int, private val onAction: Function1<Any?, Unit>, private val handler: ScheduleItemHandler) : (Any?) -> Unit {
    override fun invoke(action: Any?) {
        handler.handle(action)
        onAction(action)
    }
}

/** A text shadow of [blurRadius] px in the packed [color], offset by the packed x/y [offset] px. */
fun TextShadow(blurRadius: Float, color: Long, offset: Long): androidx.compose.ui.graphics.Shadow =
    androidx.compose.ui.graphics.Shadow(
        Color(color.toULong()),
        androidx.compose.ui.geometry.Offset(Float.fromBits((offset shr 32).toInt()), Float.fromBits((offset and 0xFFFFFFFFL).toInt())),
        blurRadius,
    )
