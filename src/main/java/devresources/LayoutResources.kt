package devresources

import net.cj.cjhv.gs.tving.R

/** The developer-mode screen's layout. */
object LayoutResources {
    @JvmField val DEVELOPER_MODE_ACTIVITY = R.layout.developer_mode_activity
}
