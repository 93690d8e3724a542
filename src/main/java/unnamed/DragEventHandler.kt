/*
 * Receives platform drag events for a view and spreads them over a tree of drag-and-drop nodes
 * rooted at dragState. A drag start visits the root and then, if traversal may continue, its
 * descendants. Its result is read from a shared flag that the visitor may set, and then every node
 * in listeners is notified. A drag end visits the tree again and clears listeners, so that set
 * lasts one drag. Location, enter, exit and drop go to the root alone, and only start and drop can
 * return true.
 */
package unnamed

import android.view.DragEvent
import android.view.View
import kotlin.jvm.internal.Ref

class DragEventHandler : View.OnDragListener, DragDropManager {
    val dragState: TreeNode = TreeNode().apply { size = 0L }
    val listeners = NodeSet(0)
    val dispatcher = DragAndDropNodeWrapper(this)

    override fun onDrag(view: View, event: DragEvent): Boolean {
        val dragEvent = DragInfo(event, 6)
        val action = event.action
        val dragListeners = listeners
        val root = dragState
        when (action) {
            DragEvent.ACTION_DRAG_STARTED -> {
                val consumed = Ref.BooleanRef()
                val descendantResult = DragStartedVisitor(dragEvent, root, consumed)
                // The root is visited first; its descendants only when traversal may continue
                if (descendantResult.invoke(root) == TraversalAction.ContinueTraversal) {
                    TreeTraversal.traverseDescendants(root, descendantResult)
                }
                // The value returned to the platform is whatever the visitor left in consumed; a
                // BooleanRef starts false, so if no node sets it the drag is declined.
                val returnValue = consumed.element
                val iterator = NodeSetIterator(dragListeners)
                while (iterator.hasNext()) {
                    (iterator.next() as TreeNode).onStarted(dragEvent)
                }
                return returnValue
            }

            DragEvent.ACTION_DRAG_LOCATION -> {
                root.onMoved(dragEvent)
                return false
            }

            DragEvent.ACTION_DROP -> {
                return root.onDrop(dragEvent)
            }

            DragEvent.ACTION_DRAG_ENDED -> {
                val result = DragEventVisitor(dragEvent, 2)
                if (result.invoke(root) == TraversalAction.ContinueTraversal) {
                    TreeTraversal.traverseDescendants(root, result)
                }
                // Empties listeners after the end pass, so nodes notified at this drag's start are
                // not carried into the next drag.
                dragListeners.clear()
                return false
            }

            DragEvent.ACTION_DRAG_ENTERED -> {
                root.onEntered(dragEvent)
                return false
            }

            DragEvent.ACTION_DRAG_EXITED -> {
                root.onExited(dragEvent)
                return false
            }

            else -> return false
        }
    }
}
