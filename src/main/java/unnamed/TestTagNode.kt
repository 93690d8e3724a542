/*
 * A modifier node that writes its tag into the node's semantics as the test tag.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

class TestTagNode : Modifier.Node(), SemanticsModifierNode {
    var tag = ""
    /**
     * Reads tag each time semantics are applied, so later assignments take effect.
     */
    override fun SemanticsPropertyReceiver.applySemantics() { testTag = tag }
}
