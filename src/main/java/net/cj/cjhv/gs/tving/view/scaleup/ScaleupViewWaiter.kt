/*
 * Waits, from a coroutine, until the activity's scaleup controller finishes awaitReady.
 */
package net.cj.cjhv.gs.tving.view.scaleup

import com.ralromex.web.legacy.ScaleupWebActivity

internal suspend fun ScaleupWebActivity.waitForScaleupView() {
    scaleupController().awaitReady()
}
