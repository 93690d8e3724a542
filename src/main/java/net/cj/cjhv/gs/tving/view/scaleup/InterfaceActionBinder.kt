/*
 * Forwards each web bridge action it receives, unchanged, to the activity's setInterfaceAction,
 * letting the activity serve where an action-taking function is expected.
 */
package net.cj.cjhv.gs.tving.view.scaleup

import com.ralromex.web.legacy.ScaleupWebActivity

import com.ralromex.webnew.action.WebAction

internal class InterfaceActionBinder(private val activity: ScaleupWebActivity) : (WebAction.WebBridgeAction) -> Unit {
    override fun invoke(action: WebAction.WebBridgeAction) {
        activity.applyInterfaceAction(action)
    }

    private fun ScaleupWebActivity.applyInterfaceAction(action: WebAction.WebBridgeAction) {
        setInterfaceAction(action)
    }
}
