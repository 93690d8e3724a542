/*
 * Creates a teardown function for a Compose view's disposal wiring. An attached view returns the
 * function from setDisposeOnLifecycleDestroyed for its view tree owner's lifecycle. A detached
 * view gets an attach listener instead, and the returned function runs whatever the shared ref
 * holds when called, which at first only removes that listener.
 */
package unnamed

import androidx.compose.ui.platform.AbstractComposeView
import androidx.lifecycle.findViewTreeLifecycleOwner
import kotlin.jvm.internal.Ref

/**
 * A singleton that creates a disposer function for a given [AbstractComposeView].
 */
object ComposeDisposerFactory : ComposeDisposer {

    override fun createDisposer(view: AbstractComposeView): () -> Unit {
        if (view.isAttachedToWindow) {
            val findViewTreeLifecycleOwner = view.findViewTreeLifecycleOwner()
            if (findViewTreeLifecycleOwner != null) {
                return view.setDisposeOnLifecycleDestroyed(
                    lifecycle = findViewTreeLifecycleOwner.lifecycle,
                )
            } else {
                // An attached view whose tree has no lifecycle owner is treated as an error rather
                // than falling through to the listener path.
                throwIllegalState("View tree for $view has no ViewTreeLifecycleOwner")
            }
        }

        val disposerRef = Ref.ObjectRef<() -> Unit>()
        val attachListener = ViewTreeAttachListener(view, disposerRef)
        view.addOnAttachStateChangeListener(attachListener)
        disposerRef.element = { view.removeOnAttachStateChangeListener(attachListener) }
        return { disposerRef.element() }
    }
}
