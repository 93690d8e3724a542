/*
 * Turns the held activity into an action callback: invoking it with a web bridge action calls
 * setInterfaceAction with that same action.
 */
package net.cj.cjhv.gs.tving.view.scaleup

import com.ralromex.web.legacy.ScaleupWebActivity

import com.ralromex.webnew.action.WebAction

internal class InterfaceActionRegistrar(private val activity: ScaleupWebActivity) : (WebAction.WebBridgeAction) -> Unit {
    override fun invoke(action: WebAction.WebBridgeAction) {
        activity.applyInterfaceAction(action)
    }

    private fun ScaleupWebActivity.applyInterfaceAction(action: WebAction.WebBridgeAction) {
        setInterfaceAction(action)
    }
}
