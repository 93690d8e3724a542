package unnamed

import android.graphics.drawable.Animatable2
import android.graphics.drawable.Drawable

/** Runs [onStart] and [onEnd] when an animated drawable starts and ends. */
class AnimationCallbackAdapter(
    private val onStart: () -> Unit,
    private val onEnd: () -> Unit,
) : Animatable2.AnimationCallback() {
    override fun onAnimationStart(drawable: Drawable?) {
        onStart()
    }

    override fun onAnimationEnd(drawable: Drawable?) {
        onEnd()
    }
}
