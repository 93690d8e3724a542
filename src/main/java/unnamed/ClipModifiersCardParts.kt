// What ClipModifiers' rounded card (ComposeRoundedCard) and box layout (ComposeBoxLayout) use.
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import coil.compose.SubcomposeAsyncImageScope

/** The player's host activity: the card is drawn smaller (302 x 104) inside it. */
typealias HostActivity = PlayerHostActivity

/**
 * The box layout's measure policy: every child is measured with the layout's own constraints and
 * placed at its top-left; the layout is as large as its largest child, and at least its minimum size.
 */
class PassThroughPolicy private constructor() : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val placeables = measurables.map { it.measure(constraints) }
        val width = maxOf(constraints.minWidth, placeables.maxOfOrNull { it.width } ?: 0)
        val height = maxOf(constraints.minHeight, placeables.maxOfOrNull { it.height } ?: 0)
        return layout(width, height) {
            placeables.forEach { it.place(0, 0) }
        }
    }

    companion object {
        @JvmField
        val INSTANCE = PassThroughPolicy()
    }
}

/** The card's content when none is given: nothing is drawn over the image. */
object DefaultContents {
    @JvmField
    val PLACEHOLDER: (Composer, Int) -> Unit = { _, _ -> }

    /**
     * A labelled entry of a content holder's list (ComposeSwitchLambda case 1): its label, clickable
     * while enabled, followed by the entry's own content (if any) in the list's scope.
     * Arguments: modifier, label, enabled, scope, content, onClick.
     */
    @JvmField
    val labelContent: ComposableLambda = composableLambdaInstance(-1417730219, false, @Composable {
            modifier: Modifier, label: String, enabled: Boolean, scope: Any?, content: ComposableLambda?, onClick: () -> Unit ->
        Row(modifier.clickable(enabled = enabled, onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
            Text(label)
            content?.invoke(scope, currentComposer, 0)
        }
    })
}

/** How the card's image is scaled: not at all (the request already asks for a 700 px image). */
object TextActionButton {
    @JvmField
    val NONE: ContentScale = ContentScale.None
}

/** The content of the card's image (kind 2): the loaded image, then the card's own [content] over it. */
class CardContentBlocks(private val kind: Int, private val content: Function2<*, *, *>?) : (Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val imageScope = scope as SubcomposeAsyncImageScope
        composeBody(-1393018886, composer as Composer, (changed as Int)) {
            imageScope.SubcomposeAsyncImageContent()
            (content as (@Composable () -> Unit)?)?.invoke()
        }
        return Unit
    }
}

/** Coil's SubcomposeAsyncImage in the compiled card's form; [content] is its scope's content (a composable lambda). */
@Suppress("UNCHECKED_CAST")
fun drawImageVector(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier,
    contentScale: ContentScale,
    content: Any,
    composer: Composer,
    changed: Int,
) {
    composeBody(-1534852206, composer, changed) {
        SubcomposeAsyncImage(
            model = model,
            contentDescription = contentDescription,
            modifier = modifier,
            contentScale = contentScale,
            content = content as @Composable SubcomposeAsyncImageScope.() -> Unit,
        )
    }
}
