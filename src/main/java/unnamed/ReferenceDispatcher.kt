/*
 * Maps caseIndex to one no-argument action on receiver, run each time invoke is called. The
 * receiver is cast to the type that case expects, so a mismatched receiver throws
 * ClassCastException. Most cases call a single member, while longer cases use private helpers that
 * take the cast receiver, such as focus event dispatch, paused ad link opening and device
 * registration handling. Indices not listed, including negative ones, fall to the retry-loader
 * branch.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import com.ralromex.logger.TvingLog
import com.ralromex.web.legacy.ScaleupWebActivity
import net.cj.cjhv.gs.tving.presentation.root.MainActivity
import net.cj.cjhv.gs.tving.presentation.scheme.ScaleupSchemeActivity

// Bound references to no-argument members, selected by case index and exposed as Function0.
class ReferenceDispatcher(
    private val receiver: Any?,
    val caseIndex: Int,
) : Function0<Any?> {

    override fun invoke(): Any? = when (caseIndex) {
        0 -> {
            val view = receiver as View
            // Content capture is enabled first on API 30 and above. A session wrapper is returned
            // only from API 29 up and only when sessionOf gives a non-null session; otherwise the
            // result is null.
            if (Build.VERSION.SDK_INT >= 30) {
                ContentCaptureApi30.enableContentCapture(view)
            }
            if (Build.VERSION.SDK_INT >= 29) {
                ContentCaptureApi29.sessionOf(view)?.let { ContentCaptureSessionWrapper(it, view) }
            } else {
                null
            }
        }
        1 -> (receiver as Runnable).run()
        2 -> (receiver as TextContextMenuSource).data()
        3 -> { (receiver as ActionTarget).perform(); Unit }
        4 -> { (receiver as DismissableDialog).dismiss(); Unit }
        5 -> launchIfEnabled(receiver as LaunchingViewModel)
        6 -> invalidateFocusNodes(receiver as FocusInvalidator)
        7 -> FocusQueries.resolve((receiver as FocusRequestNode).target)
        8 -> { (receiver as InvalidatableNode).invalidate(); Unit }
        9 -> (receiver as MainActivity).finish()
        10 -> currentProfileWatchGrade(receiver as WatchGradeSource)
        11 -> { ((receiver as WebScreenState).webHolder.value as WebViewHolder?)?.webView?.let { it.reload() }; Unit }
        12 -> { (receiver as RefreshViewModel).refreshing.post(true); Unit }
        13 -> { (receiver as RefreshViewModel).refreshing.post(false); Unit }
        14 -> { (receiver as RefreshViewModel).refreshing.post(false); Unit }
        15 -> openAdLink(receiver as PausedAdFragment)
        16 -> markReactionTooltipShown(receiver as ReactionViewModel)
        17 -> { (receiver as CoverPlayerViewModel).startPlayback(); Unit }
        18 -> { (receiver as PlayerViewModel).dispatch(DismissPausedAd); Unit }
        19 -> { (receiver as CoverPlayerViewModel).startPlayback(); Unit }
        20 -> onDeviceRegistrationChecked(receiver as CoverPlayerViewModel)
        21 -> {
            val h = receiver as SocketClient
            // Teardown order: the client's coroutine scope is cancelled first, then its listener
            // runs, then the channel is closed.
            ScopeUtils.cancelScope(h.coroutineScope, null)
            h.listener()
            (h.connectionManager.channel as ChannelHandle).close()
            Unit
        }
        22 -> { (receiver as LocalStore).updateBrazePushInfo(); Unit }
        23 -> (receiver as ScaleupSchemeActivity).finish()
        24 -> (receiver as ScaleupSchemeActivity).finish()
        25 -> { ScaleupSchemeActivity.accessGoNext(receiver as ScaleupSchemeActivity); Unit }
        26 -> (receiver as ScaleupWebActivity).finish()
        27 -> (receiver as ScaleupWebActivity).finish()
        28 -> (receiver as ScaleupWebActivity).finish()
        else -> {
            // Any index from 29 up, or below 0, reloads lastUrl with lastOptions and false. With
            // no lastUrl it does nothing and returns Unit.
            val loader = receiver as RetryLoader
            val url = loader.lastUrl
            if (url != null) {
                loader.load(url, loader.lastOptions, false)
            }
            Unit
        }
    }

    /**
     * Launches ViewModelActionBlock on the view model's scope only when enabled; otherwise nothing
     * happens.
     */
    private fun launchIfEnabled(viewModel: LaunchingViewModel) {
        if (viewModel.enabled) {
            Launchers.launchDefault(
                ViewModelScopes.scopeOf(viewModel),
                null,
                null,
                ViewModelActionBlock(viewModel, null, 13),
                3,
            )
        }
    }

    /**
     * Flushes queued focus changes. The active target is invalidated if it was queued, and queued
     * event listeners on the path from the target up through its ancestors receive a focus state.
     * Every queued listener left over then gets Inactive. If no target is active, all queued
     * listeners get Inactive. An active target that is not attached leads to no events at all, but
     * both queues are still emptied.
     */
    private fun invalidateFocusNodes(invalidator: FocusInvalidator) {
        val targetNodes = invalidator.targetNodes
        val eventNodes = invalidator.eventNodes
        val focusOwner = invalidator.focusOwner
        val activeTarget = focusOwner.activeTarget()
        if (activeTarget == null) {
            dispatchInactive(eventNodes)
        } else if (activeTarget.isAttached) {
            // The target is invalidated only if it was queued; its state is then read for the
            // events sent below.
            if (targetNodes.contains(activeTarget)) {
                activeTarget.invalidateFocus()
            }
            val activeState = activeTarget.focusState()
            if (!activeTarget.node.isAttached) {
                NodeChecks.illegalState("visitAncestors called on an unattached node")
            }
            var node: ModifierNodeBase? = activeTarget.node
            var layoutNode: TreeLayoutNode? = NodeTree.requireLayoutNode(activeTarget)
            // Counts the nodes passed that have 0x400 set. Example: the first such node brings the
            // count to 1, so listeners still get activeState; the second raises it to 2, and
            // listeners after that get ActiveParent.
            var targetCount = 0
            // Walk up through the ancestors, including the active target itself.
            while (layoutNode != null) {
                // Layout nodes whose aggregated child kinds share no bit with 0x1400 are skipped
                // without visiting their modifier nodes.
                if ((layoutNode.nodes.head.aggregateChildKindSet and 0x1400) != 0) {
                    while (node != null) {
                        val kindSet = node.kindSet
                        if ((kindSet and 0x1400) != 0) {
                            if ((kindSet and 0x400) != 0) {
                                targetCount++
                            }
                            if (node is FocusEventListener && eventNodes.contains(node)) {
                                if (targetCount <= 1) {
                                    node.onFocusEvent(activeState)
                                } else {
                                    node.onFocusEvent(FocusStateValue.ActiveParent)
                                }
                                // Removing the listener means it gets one event here and is left
                                // out of the Inactive pass below.
                                eventNodes.remove(node)
                            }
                        }
                        node = node.parent
                    }
                }
                // Once a layout node's chain runs out, the walk continues from the tail of the
                // parent layout node, and it ends past the root.
                layoutNode = layoutNode.parentLayoutNode()
                node = layoutNode?.nodes?.tail
            }
            // Queued listeners not found on the ancestor path are told they are Inactive.
            dispatchInactive(eventNodes)
        }
        // Focus is reset when no target remains active or the root reports Inactive; this is
        // checked after the events were sent.
        if (focusOwner.activeTarget() == null || focusOwner.rootNode.focusState() == FocusStateValue.Inactive) {
            focusOwner.resetFocus()
        }
        // Both queues are emptied and the scheduled flag cleared on every path, including the
        // unattached-target one.
        targetNodes.clear()
        eventNodes.clear()
        invalidator.invalidationScheduled = false
    }

    // Sends Inactive to every element stored in the set's occupied slots.
    private fun dispatchInactive(set: NodeScatterSet) {
        val elements = set.elements
        val metadata = set.metadata
        // Metadata holds one long per group of eight one-byte slots. With fewer than two longs,
        // lastIndex is negative and nothing is sent.
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var i = 0
            while (true) {
                var slot = metadata[i]
                // A word that fails this mask test is skipped whole, without checking its bytes.
                if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                    // Scans 8 bytes for every word before the last and 7 for the last one.
                    // Example: with lastIndex 2, (i - 2).inv() ushr 31 is 0 for i of 0 and 1, and
                    // 1 for i of 2, so count is 8, 8, then 7.
                    val count = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until count) {
                        // A byte below 128 marks an occupied slot, and its element sits at index i
                        // * 8 + j.
                        if ((slot and 0xffL) < 128L) {
                            (elements[(i shl 3) + j] as FocusEventListener).onFocusEvent(FocusStateValue.Inactive)
                        }
                        slot = slot shr 8
                    }
                    // Only the last word gives a count under 8, so this ends the scan there.
                    if (count != 8) {
                        break
                    }
                }
                if (i == lastIndex) {
                    break
                }
                i++
            }
        }
    }

    /**
     * Returns the watch-grade type for the current profile code only when the session's enabled
     * flag is true. A failed lookup or a null code gives null.
     */
    private fun currentProfileWatchGrade(source: WatchGradeSource): Any? {
        if ((source.session as ProfileSession).status.enabled.value as Boolean) {
            val result = source.profileRepository.currentProfileCode()
            val code = (if (result is ResultFailure) null else result) as String?
            if (code != null) {
                return WatchGradeTypes.fromCode(code)
            }
        }
        return null
    }

    /**
     * Does nothing without a paused ad. With one, a non-empty tracking key starts
     * PlayerActionBlock on the view model scope, and then a non-empty link URL is opened with
     * ACTION_VIEW. A null fragment context skips the launch, and a missing handler activity is
     * logged instead of thrown.
     */
    private fun openAdLink(fragment: PausedAdFragment) {
        TvingLog.d("PausedAdFragment", "openPausedAdLink() called")
        val playerViewModel = fragment.playerViewModel
        val pausedAd = (playerViewModel.value as PlayerViewModel).pausedAd.value as PausedAd?
        if (pausedAd != null) {
            val viewModel = playerViewModel.value as PlayerViewModel
            val trackingKey = (viewModel.pausedAd.value as PausedAd?)?.trackingKey ?: ""
            if (trackingKey.isNotEmpty()) {
                Launchers.launchDefault(
                    ViewModelScopes.scopeOf(viewModel),
                    null,
                    null,
                    PlayerActionBlock(viewModel, trackingKey, null, 9),
                    3,
                )
            }
            val url = pausedAd.linkUrl ?: ""
            TvingLog.d("openAdLink() called with: url = $url")
            if (url.isNotEmpty()) {
                try {
                    fragment.context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } catch (e: ActivityNotFoundException) {
                    TvingLog.e(e.message)
                }
            }
        }
    }

    /**
     * Persists the shown flag under REACTION_TOOLTIP_PLAYER_SHOWN, then hides the tooltip by
     * setting its state to false.
     */
    private fun markReactionTooltipShown(viewModel: ReactionViewModel) {
        (viewModel.settings.store as PreferenceStore).preferences.put("REACTION_TOOLTIP_PLAYER_SHOWN", true)
        viewModel.tooltipVisible.updateState(null, false)
    }

    /**
     * waiting is computed before reset, so it reflects the status and requested code as they were.
     * Example: status WaitingForDeviceRegistration with requestedCode equal to mediaCode retries
     * playback; any other combination dispatches DeviceRegistrationFailed.
     */
    private fun onDeviceRegistrationChecked(viewModel: CoverPlayerViewModel) {
        val registration = viewModel.deviceRegistration
        val mediaCode = viewModel.mediaCode
        val waiting = registration.status as DeviceRegistrationStatus == DeviceRegistrationStatus.WaitingForDeviceRegistration &&
            registration.requestedCode as String? == mediaCode
        registration.reset()
        if (waiting) {
            viewModel.retryPlayback()
        } else {
            viewModel.playerViewModel().dispatch(DeviceRegistrationFailed)
        }
    }
}
