package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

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
