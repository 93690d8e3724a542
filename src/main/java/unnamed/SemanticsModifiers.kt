// Compose's semantics modifiers with the block as a plain function, under the names the compiled layouts use.
package unnamed

import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics

/**
 * Each cast expects a function compiled as a SemanticsPropertyReceiver extension; a function of
 * another type fails only when Compose runs the block.
 */
@Suppress("UNCHECKED_CAST")
object SemanticsModifiers {
    /**
     * With mergeDescendants true, children's semantics fold into this node and are read as one.
     */
    @JvmStatic fun semantics(modifier: Modifier, mergeDescendants: Boolean, properties: Function1<*, *>): Modifier =
        modifier.semantics(mergeDescendants, properties as SemanticsPropertyReceiver.() -> Unit)
    /**
     * The same as semantics, under a second name for other callers.
     */
    @JvmStatic fun withSemantics(modifier: Modifier, mergeDescendants: Boolean, properties: Function1<*, *>): Modifier =
        semantics(modifier, mergeDescendants, properties)
    /**
     * Drops the semantics of all descendants and keeps only what properties sets.
     */
    @JvmStatic fun clearAndSet(modifier: Modifier, properties: Function1<*, *>): Modifier =
        modifier.clearAndSetSemantics(properties as SemanticsPropertyReceiver.() -> Unit)
    /**
     * Compose UI tests find the node by this tag.
     */
    @JvmStatic fun tag(modifier: Modifier, tag: String): Modifier = modifier.testTag(tag)
}
