package unnamed

import net.cj.cjhv.gs.tving.presentation.root.MainActivity

/** The content's back press came back to the home tab (kind 1). */
class ReturnedToHomeAction(val activity: MainActivity, val kind: Int) : () -> Unit {
    override fun invoke() = activity.onReturnedToHome()
}
