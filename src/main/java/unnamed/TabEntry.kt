package unnamed

import androidx.fragment.app.Fragment

/** One tab of a My screen's pager: the fragment it shows and its title. */
class TabEntry(@JvmField val fragment: Fragment, @JvmField val title: String)
