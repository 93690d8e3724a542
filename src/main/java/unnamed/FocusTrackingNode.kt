package unnamed

import kotlin.jvm.internal.Ref

class FocusTrackingNode : eb3(), t0a, jb2 {
  val focusTarget: kw4 = kw4(
    0,
    9,
    xq1(
      2,
      this,
      FocusTrackingNode::class.java,
      "onFocusStateChange",
      "onFocusStateChange(Landroidx/compose/ui/focus/FocusState;Landroidx/compose/ui/focus/FocusState;)V",
      0,
      4,
    ),
  ).also { c1(it) }
  var heldHandle: z47? = null

  override fun s0() {
    // Swaps the held handle for the one found during the read, but only while focused.
    val handleRef = Ref.ObjectRef<z47?>()

    o07.J(this, xz2(12, handleRef, this))

    val newHandle = handleRef.element
    val currentState = focusTarget.h1()

    // When the node is not focused, the handle that was found is never acquired and the old handle
    // stays held.
    if (currentState.b()) {
      // The old handle is released before the new one is acquired.
      heldHandle?.b()
      newHandle?.a()
      heldHandle = newHandle
    }
  }
}
