/*
 * Starts clip-state collection as a new coroutine in the receiver scope, so it ends when that
 * scope is cancelled.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vod

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ClipScopeJob(private val fragment: VodPlayerFragment) {
	fun CoroutineScope.start() {
		launch { ClipFlowJob(fragment).run() }
	}
}
