/*
 * Suspends until awaitReady on this activity's scaleup controller returns.
 */
package net.cj.cjhv.gs.tving.view.scaleup

import com.ralromex.web.legacy.ScaleupWebActivity

internal suspend fun ScaleupWebActivity.initScaleup() {
    scaleupController().awaitReady()
}
