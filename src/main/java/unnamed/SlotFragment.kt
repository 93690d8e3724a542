package unnamed

import androidx.fragment.app.Fragment

/** A fragment shown in a Compose slot; the slot's update callback hands it its [slotState]. */
class SlotFragment : Fragment() {
    var slotState: FragmentSlotState? = null
}
