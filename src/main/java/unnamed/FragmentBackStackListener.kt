package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import net.cj.cjhv.gs.tving.presentation.root.MainActivity

/** Keeps the main screen's back handling in step with its fragments' back stacks. */
class FragmentBackStackListener(val activity: MainActivity, val kind: Int) : FragmentManager.FragmentLifecycleCallbacks() {
    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) { activity.refreshPlayerState() }
}
