/*
 * Lets callers close the given web activity through a plain function value; invoking it calls
 * finish() once.
 */
package net.cj.cjhv.gs.tving.view.scaleup

import com.ralromex.web.legacy.ScaleupWebActivity

internal class FinishActivityHandler(private val activity: ScaleupWebActivity) : () -> Unit {
    override fun invoke() {
        activity.finishActivity()
    }

    private fun ScaleupWebActivity.finishActivity() {
        finish()
    }
}
