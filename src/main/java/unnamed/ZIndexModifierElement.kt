/*
 * Describes a z-index modifier as a Compose node element. create builds a new ZIndexModifierNode
 * from the two values, and update copies them onto a node that is reused. equals and hashCode
 * decide whether that update is needed.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

internal class ZIndexModifierElement(
    val zIndex: Float,
    val stateForContent: Any?,
) : ModifierNodeElement<ZIndexModifierNode>() {

    override fun create(): ZIndexModifierNode {
        return ZIndexModifierNode().apply {
            this.zIndex = this@ZIndexModifierElement.zIndex
            this.stateForContent = this@ZIndexModifierElement.stateForContent
        }
    }

    override fun update(
        node: ZIndexModifierNode,
    ) {
        node.zIndex = this.zIndex
        node.stateForContent = this.stateForContent
    }

    /**
     * Compose calls update only when the new element differs from the old one, so both fields must
     * take part here and in hashCode.
     */
    override fun equals(
        other: Any?,
    ): Boolean {
        if (!(other is ZIndexModifierElement)) {
            return false
        }
        if (!(other.zIndex == this.zIndex)) {
            return false
        }
        if (!(other.stateForContent == this.stateForContent)) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = this.zIndex.hashCode()
        // A null state hashes as 0. For example, zIndex 1f with a null state gives 1f.hashCode() *
        // 31.
        result = result * 31 + (this.stateForContent?.hashCode() ?: 0)
        return result
    }

    override fun InspectorInfo.inspectableProperties() {
        name = "targetContentZIndex"
        properties["zIndex"] = this@ZIndexModifierElement.zIndex
        properties["stateForContent"] = this@ZIndexModifierElement.stateForContent
    }
}
