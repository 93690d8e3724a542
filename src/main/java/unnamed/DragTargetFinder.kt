/*
 * Traversal callback: the first visited node that is in the source node's drag-and-drop manager
 * set and passes jw3.a for the event is stored in foundTarget, ending the traversal.
 */
package unnamed

import kotlin.jvm.internal.Ref

class DragTargetFinder(
  val foundTarget: Ref.ObjectRef<w6f?>,
  val sourceNode: iw3,
  val event: m53,
) : Function1<w6f?, v6f> {

  override fun invoke(node: w6f?): v6f {
    val candidate = node as iw3
    var isContained = false
    val isRegistered = ((db3.i(sourceNode) as pn)
      .dragAndDropManager as fp).b.contains(candidate)

    if (isRegistered && jw3.a(candidate, pfa.E(event))) {
      isContained = true
    }

    return if (isContained) {
      foundTarget.element = node
      v6f.CancelTraversal
    } else {
      v6f.ContinueTraversal
    }
  }
}
