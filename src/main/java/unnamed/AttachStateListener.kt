/*
 * Once the compose view is attached, finds its view-tree lifecycle owner, ties the view's disposal
 * to that lifecycle and stores the returned disposer in the shared reference; with no owner it
 * logs and calls ConverterDispatcher.throwIndexError.
 */
package unnamed

import android.view.View
import androidx.compose.ui.platform.AbstractComposeView
import kotlin.jvm.internal.Ref

class AttachStateListener(
    private val composeView: AbstractComposeView,
    private val lifecycleRef: Ref.ObjectRef<LifecycleDisposer?>,
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(view: View) {
        val lifecycleOwner = ViewTreeOwners.findLifecycleOwner(composeView)
        if (lifecycleOwner != null) {
            val disposer = ComposeHelpers.setDisposeOnLifecycleDestroyed(composeView, lifecycleOwner.lifecycle)
            lifecycleRef.element = disposer
            // Unregisters after the first success so a reattach can't install a second disposer.
            composeView.removeOnAttachStateChangeListener(this)
        } else {
            Logger.d("View tree for $composeView has no ViewTreeLifecycleOwner")
            ConverterDispatcher.throwIndexError()
        }
    }

    override fun onViewDetachedFromWindow(view: View) {}
}
