package unnamed

import android.os.Bundle
import dagger.hilt.android.internal.managers.ViewComponentManager

/** Hands a bridge call's result back to the fragment that asked for it, as its fragment result. */
object CallbackDispatcher {
    /**
     * Sets [result] as the fragment result [key] (the Bundle holds it under [key]) in the fragment
     * manager of the activity that [target] wraps; a context with no activity under it drops it.
     */
    @JvmStatic
    fun send(target: ViewComponentManager.FragmentContextWrapper, key: String, result: String) {
        val bundle = Bundle()
        bundle.putString(key, result)
        var context: android.content.Context? = target
        while (context is android.content.ContextWrapper && context !is androidx.fragment.app.FragmentActivity) {
            context = context.baseContext
        }
        (context as? androidx.fragment.app.FragmentActivity)?.supportFragmentManager?.setFragmentResult(key, bundle)
    }
}
