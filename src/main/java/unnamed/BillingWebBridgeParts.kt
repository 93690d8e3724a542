package unnamed

import android.os.Bundle

/**
 * Hilt's fragment context wrapper (LivePlayerViewModel wraps its base context and inflater in it;
 * BillingWebBridge.reportResult answers through its fragment).
 */
typealias ContextWrapper2 = dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper

/** Hands a bridge call's result back to the fragment that asked for it, as its fragment result. */
object CallbackDispatcher {
    /** Sets [result] as the fragment result [key] of [target]'s fragment (the Bundle holds it under [key]). */
    @JvmStatic
    fun send(target: ContextWrapper2, key: String, result: String) {
        val bundle = Bundle()
        bundle.putString(key, result)
        target.fragment.parentFragmentManager.setFragmentResult(key, bundle)
    }
}
