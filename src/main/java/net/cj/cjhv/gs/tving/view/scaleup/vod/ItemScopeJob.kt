/*
 * Starts download-state collection as a new coroutine in the receiver scope, which bounds its
 * lifetime.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vod

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ItemScopeJob(private val fragment: VodPlayerFragment) {
	fun CoroutineScope.start() {
		launch { ItemFlowJob(fragment).run() }
	}
}
