package unnamed

import androidx.compose.runtime.getValue

/**
 * ViewUtils2.ContentContainer's view observer: it watches [view]'s window attachment while the
 * container is composed, keeps the [target] its content hands it, and runs [onDispose] when the
 * view leaves its window or the container leaves the composition.
 */
class ViewObserver(
    @JvmField val view: android.view.View,
    @JvmField var target: Any?,
    @JvmField val onDispose: () -> Unit,
) : android.view.View.OnAttachStateChangeListener {
    fun start() {
        view.addOnAttachStateChangeListener(this)
    }

    fun stop() {
        view.removeOnAttachStateChangeListener(this)
        target = null
        onDispose()
    }

    override fun onViewAttachedToWindow(v: android.view.View) = Unit

    override fun onViewDetachedFromWindow(v: android.view.View) {
        target = null
        onDispose()
    }
}
