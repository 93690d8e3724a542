/*
 * Acts as a one-argument function reference to the SurfaceView constructor, so invoking it with a
 * Context builds and returns a new SurfaceView.
 */
package unnamed

import android.content.Context
import android.view.SurfaceView
import kotlin.jvm.internal.FunctionReferenceImpl

object SurfaceViewConstructor : FunctionReferenceImpl(
    1,
    android.view.SurfaceView::class.java,
    "<init>",
    "<init>(Landroid/content/Context;)V",
    0
), Function1<Context, Any?> {
    override fun invoke(context: Context): SurfaceView {
        return android.view.SurfaceView(context)
    }
}
