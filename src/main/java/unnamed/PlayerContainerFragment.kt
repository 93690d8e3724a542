/*
 * Draws its content as kind 14 and owns the player screen as a child fragment.
 */
package unnamed

import android.os.Bundle

/** Holds the player page and draws its content (kind 14). */
class PlayerContainerFragment : DispatchedComposeFragment(14) {
    var playerFragment: PlayerScreenFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reusing the tagged child after recreation avoids adding a second one. commitNow adds the
        // fragment at once.
        playerFragment = childFragmentManager.findFragmentByTag("PlayerScreenFragment") as? PlayerScreenFragment
            ?: PlayerScreenFragment().also { childFragmentManager.beginTransaction().add(it, "PlayerScreenFragment").commitNow() }
    }
}
