package unnamed

import androidx.fragment.app.Fragment

/** A flow host screen: while it holds the privileged floor, the main screen keeps its system bars. */
open class FlowHostFragment : Fragment() {
    var holdsPrivilegedFloor = false
    fun releasePrivilegedFloor() { holdsPrivilegedFloor = false }
}
