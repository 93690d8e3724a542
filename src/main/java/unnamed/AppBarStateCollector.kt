/*
 * Handles values from one flow, with the constructor's mode choosing what each value means for the
 * host fragment. Mode 0 takes the value as a Logo and passes it to updateLogo together with the
 * host's current screen state. Mode 1 resets the app bar to fully expanded. Any mode above 2 or
 * below 0 takes the value as a ScrollState and applies its top padding to the app bar and the top
 * spacer. The binding branches do nothing while the host's binding is null.
 */
package unnamed

import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import kotlinx.coroutines.flow.FlowCollector

/**
 * The mode is fixed for the collector's lifetime. A value of the wrong type for that mode fails
 * its cast with ClassCastException.
 */
class AppBarStateCollector(
    val host: HomeFragment,
    val mode: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val logo = value as Logo
                host.updateLogo(host.screenStateProvider.screenState.value, logo)
            }
            1 -> {
                // Only a null check: a null emission throws NullPointerException before the reset,
                // and the value is otherwise unused.
                value!!
                host.binding?.let { binding ->
                    val appBarLayout = binding.appBarLayout
                    val layoutParams = appBarLayout.layoutParams
                    val param = layoutParams as? CoordinatorLayout.LayoutParams
                    val behavior = param?.behavior
                    val barBehavior = behavior as? AppBarLayout.Behavior

                    // The offset is zeroed only when the params are CoordinatorLayout params
                    // holding an AppBarLayout.Behavior. setExpanded(true, false) runs in either
                    // case and does not animate.
                    barBehavior?.topAndBottomOffset = 0
                    appBarLayout.setExpanded(true, false)
                }
            }

            2 -> {
                val enabled = value as Boolean
                if (enabled) {
                    // topmost fragment currently in the child fragment manager
                    val fragment = host.childFragmentManager.fragments.findLast { it != null }
                    if (fragment is OutStreamAdFragment && host.isVisible) {
                        host.getHomeViewModel().isAdShowing.value as Boolean
                    }
                } else {
                    host.menuState.value.content
                }
            }

            else -> {
                val scrollState = value as ScrollState
                host.binding?.apply {
                    val view = appBarLayout

                    // Only the top padding changes; the other three sides are read back so they
                    // keep their values. For example, padding.top 48 on a view padded (16, 0, 16,
                    // 8) gives (16, 48, 16, 8).
                    val paddingSpecifiedY = scrollState.padding.top
                    val paddingLeft = view.paddingLeft
                    val paddingRight = view.paddingRight
                    val paddingBottom = view.paddingBottom

                    view.setPadding(paddingLeft, paddingSpecifiedY, paddingRight, paddingBottom)

                    topSpacer.apply {
                        // The spacer's height follows the same top value, and reassigning
                        // layoutParams applies it. A spacer with no layout params throws here.
                        val lp = layoutParams ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
                        lp.height = scrollState.padding.top
                        layoutParams = lp
                    }
                }
            }
        }
    }
}
