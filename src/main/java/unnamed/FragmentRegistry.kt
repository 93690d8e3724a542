package unnamed

import androidx.fragment.app.Fragment

/** The main screen's tab fragments and their saved states, by route, and the route shown. */
class FragmentRegistry {
    val fragments = LinkedHashMap<Any, Fragment>()
    val fragmentStates = LinkedHashMap<Any, Fragment.SavedState?>()
    var currentKey: Any? = null
}
