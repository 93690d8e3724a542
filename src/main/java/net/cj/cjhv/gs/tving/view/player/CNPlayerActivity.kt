package net.cj.cjhv.gs.tving.view.player

/**
 * Core stand-in for the older player screen. The given CNPlayerActivity.java stays out of the build (its line in
 * excluded-sources.txt says why); the older list fragments start this class and hand it a [PlayParams] with message
 * 1200 to play another content, and the older mini player's pages ask it for its login, real-name and adult dialogs (as
 * the given file shows them, through the message box). Drop this file when CNPlayerActivity.java joins.
 */
abstract class CNPlayerActivity : net.cj.cjhv.gs.tving.view.CNCastableFragmentActivity() {

    /** The content to play next: its type, its code and which tabs of the full view's list refresh. */
    class PlayParams {
        @JvmField var contentType: Int = 0
        @JvmField var contentCode: String? = null
        @JvmField var refreshTargetTabsOfFullView: BooleanArray? = null
    }

    /** What the screen's network and phone-call receivers report to (the given file pauses, resumes and rechecks). */
    abstract fun onNetworkChanged(isMobileNetworkConnected: Boolean)

    abstract fun onWifiConnected()

    abstract fun onPhoneCallRinging()

    abstract fun onPhoneCallIdle()

    fun showNeedLoginDialog() {
        showMsgBox(this, 3, net.cj.cjhv.gs.tving.common.components.CNDialog.MSGBOX_TYPE_OK_CANCEL, getString(net.cj.cjhv.gs.tving.R.string.dialog_description_need_login), "\ucde8\uc18c", "\ub85c\uadf8\uc778")
    }

    fun showRealNameConfirmDialog() {
        showMsgBox(this, 18, net.cj.cjhv.gs.tving.common.components.CNDialog.MSGBOX_TYPE_OK_CANCEL, getString(net.cj.cjhv.gs.tving.R.string.dialog_description_confirm_realname), "\ucde8\uc18c", "\ud655\uc778")
    }

    fun showAdultContentsDialog() {
        showMsgBox(this, 16, net.cj.cjhv.gs.tving.common.components.CNDialog.MSGBOX_TYPE_OK, getString(net.cj.cjhv.gs.tving.R.string.dialog_description_adult_contents), "\ud655\uc778", "")
    }
}
