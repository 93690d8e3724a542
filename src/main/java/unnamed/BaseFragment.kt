/*
 * A plain androidx Fragment whose Int constructor ignores the flags it is given.
 */
package unnamed

import androidx.fragment.app.Fragment

open class BaseFragment() : Fragment() {
    constructor(@Suppress("UNUSED_PARAMETER") flags: Int) : this()
}
