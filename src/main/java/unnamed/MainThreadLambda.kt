/*
 * A one-argument callback with two behaviours chosen by mode: 0 runs the given function on the
 * main thread, any other value marks the owner ready.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import kotlin.jvm.internal.Lambda

class MainThreadLambda(val owner: MainThreadOwner, val mode: Int) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(obj: Any?) {
        when (mode) {
            0 -> {
                val func = obj as () -> Unit
                // On the main looper the function runs at once; otherwise it is posted through a
                // main-looper handler created once and cached on the owner.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    func()
                } else {
                    val h = owner.mainHandler ?: Handler(Looper.getMainLooper()).also { owner.mainHandler = it }
                    h.post(RunnableAction(6, func))
                }
            }
            else -> {
                obj as Unit
                owner.ready = true
            }
        }
    }
}
