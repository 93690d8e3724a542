package net.cj.cjhv.gs.tving.view.player

/**
 * Core stand-in for the older player screen. The given CNPlayerActivity.java stays out of the build (its line in
 * excluded-sources.txt says why); the older list fragments start this class and hand it a [PlayParams] with message
 * 1200 to play another content. Drop this file when CNPlayerActivity.java joins.
 */
abstract class CNPlayerActivity : net.cj.cjhv.gs.tving.view.CNCastableFragmentActivity() {

    /** The content to play next: its type, its code and which tabs of the full view's list refresh. */
    class PlayParams {
        @JvmField var contentType: Int = 0
        @JvmField var contentCode: String? = null
        @JvmField var refreshTargetTabsOfFullView: BooleanArray? = null
    }
}
