/*
 * Dismisses every DialogFragment directly in this manager, even after state is saved.
 */
package unnamed

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

fun FragmentManager.dismissAllDialogs() {
    fragments.filterIsInstance<DialogFragment>().forEach { it.dismissAllowingStateLoss() }
}
