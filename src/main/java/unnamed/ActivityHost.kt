package unnamed

import net.cj.cjhv.gs.tving.presentation.root.MainActivity

/** A navigation host backed by the main screen's activity. */
interface ActivityHost : Host {
    val activity: MainActivity
}
