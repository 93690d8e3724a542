/*
 * Inflates the onboarding login layout without a parent and holds its fragment host and loading
 * overlay.
 */
package com.ralromex.onboarding.host

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBinding
import net.cj.cjhv.gs.tving.R

/** View binding of layout activity_onboarding_login: the login page's host and the loading overlay over it. */
class ActivityOnboardingLoginBinding(
    private val rootView: FrameLayout,
    @JvmField val hostFragment: FragmentContainerView,
    @JvmField val loadingDialog: View,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityOnboardingLoginBinding {
            // The cast requires the layout's root to be a FrameLayout, matching getRoot's type;
            // any other root fails here.
            val root = inflater.inflate(R.layout.activity_onboarding_login, null, false) as FrameLayout
            // Both views must exist in the layout, or requireViewById throws.
            return ActivityOnboardingLoginBinding(root, root.requireViewById(R.id.host_fragment), root.requireViewById(R.id.loading_dialog))
        }
    }
}
