/*
 * A modifier element that creates a TestTagNode with its tag and copies the tag into the existing
 * node on update. Equality and hash use the tag alone, so an unchanged tag lets the node update be
 * skipped.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

internal class TestTagElement(
    val tag: String
): ModifierNodeElement<TestTagNode>() {
    /**
     * The node takes no constructor argument, so the tag is set right after creation.
     */
    override fun create(): TestTagNode = TestTagNode().also { it.tag = tag }

    override fun InspectorInfo.inspectableProperties() {
        name = "testTag"
        properties["tag"] = tag
    }

    override fun update(node: TestTagNode) {
        node.tag = tag
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TestTagElement) return false
        return tag == other.tag
    }

    override fun hashCode(): Int {
        return tag.hashCode()
    }
}
