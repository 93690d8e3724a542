/*
 * Keeps a MainActivity reference and declares no behavior of its own.
 */
package unnamed

import net.cj.cjhv.gs.tving.presentation.root.MainActivity

class MainActivityCallbacks(val activity: MainActivity)
