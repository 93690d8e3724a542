/*
 * Function object that passes every web bridge action straight to setInterfaceAction on the held
 * activity, adding no checks or transformation.
 */
package net.cj.cjhv.gs.tving.view.scaleup

import com.ralromex.web.legacy.ScaleupWebActivity

import com.ralromex.webnew.action.WebAction

internal class InterfaceActionRebinder(private val activity: ScaleupWebActivity) : (WebAction.WebBridgeAction) -> Unit {
    override fun invoke(action: WebAction.WebBridgeAction) {
        activity.applyInterfaceAction(action)
    }

    private fun ScaleupWebActivity.applyInterfaceAction(action: WebAction.WebBridgeAction) {
        setInterfaceAction(action)
    }
}
