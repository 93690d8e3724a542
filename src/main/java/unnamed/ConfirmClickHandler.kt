package unnamed

import android.app.Activity

/** A dialog button's click: kind 0 confirms then dismisses, 3 closes the screen; noOp does nothing. */
class ConfirmClickHandler(val first: Any?, val second: Any?, val kind: Int) : () -> Unit {
    constructor(activity: Activity, kind: Int) : this(activity, null, kind)
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> { (first as () -> Unit)(); (second as () -> Unit)() }
            3 -> (first as Activity).finish()
        }
    }
    companion object { @JvmField val noOp = ConfirmClickHandler(null, null, -1) }
}
