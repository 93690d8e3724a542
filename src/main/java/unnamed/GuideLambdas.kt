package unnamed

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

/** The guide's event handler: kind 2 closes the guide fragment, kind 3 dismisses the guide dialog. */
class GuideLambdas(private val fragment: Fragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        if (kind == 3) {
            (fragment as DialogFragment).dismiss()
        } else {
            fragment.parentFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
        }
    }
}
