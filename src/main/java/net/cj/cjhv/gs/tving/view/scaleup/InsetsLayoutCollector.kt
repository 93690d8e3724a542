/*
 * Collects inset values from a flow, passing each emission's top and bottom insets to applyInsets
 * with the activity's root binding view as receiver.
 */
package net.cj.cjhv.gs.tving.view.scaleup

import com.ralromex.web.legacy.ScaleupWebActivity

import ep.InsetValues
import kotlinx.coroutines.flow.FlowCollector
import vy.applyInsets

internal class InsetsLayoutCollector(private val activity: ScaleupWebActivity) : FlowCollector<InsetValues> {
    override suspend fun emit(insets: InsetValues) {
        with(activity.binding.root) {
            applyInsets(insets.topInset(), insets.bottomInset())
        }
    }
}
