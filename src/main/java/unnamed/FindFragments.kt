package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** The player detail screen's fragment, wherever it is nested (MainActivity casts it to PlayerDetailFragment); null when none is shown. */
fun FragmentManager.findFragments(): Fragment? = PlayerLifecycleHelper.findFragmentOfType(this)
