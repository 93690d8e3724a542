package unnamed

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

/** Hands a view's touches to its gesture detector (kind 1: the multi-view player cards). */
class GestureTouchListener(private val detector: GestureDetector, private val kind: Int) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean = detector.onTouchEvent(event)
}
