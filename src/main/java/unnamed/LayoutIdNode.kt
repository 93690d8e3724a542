/*
 * Lets a child of a layout carry an id for its parent to read. The node hands itself to the parent
 * as LayoutIdParentData, and layoutId is Unit until it is assigned.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutIdParentData
import androidx.compose.ui.node.ParentDataModifierNode
import androidx.compose.ui.unit.Density

class LayoutIdNode : Modifier.Node(), ParentDataModifierNode, LayoutIdParentData {
    override var layoutId: Any = Unit
    override fun Density.modifyParentData(parentData: Any?): Any? = this@LayoutIdNode
}
