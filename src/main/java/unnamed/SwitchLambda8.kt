/*
 * Acts as a single function object whose behavior is chosen by switchResult. The two captured
 * values are cast to whatever that case expects, and p1 is the call argument. The cases cancel a
 * hide job, launch work for an event, fill a lazy list with bookmarks, set brightness, write
 * player, screen and error params, report a selection, confirm dialogs, emit a content event, or
 * add a lifecycle observer.
 */
package unnamed

class SwitchLambda8(
    val switchResult: Int,

    val capture1: Any?,

    val capture2: Any?
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (switchResult) {
            // These codes are not handled here; invoking with any of them throws
            // IllegalStateException.
            0, 1, 2, 3, 5, 7, 8, 9, 11, 12, 13, 14, 16, 17, 19, 21, 22, 23 -> error("SwitchLambda8 case $switchResult is a library lambda: see SwitchLambda8LibraryCopy.kt")

            4 -> {
                // Cancels and clears any pending hide job, then completes and clears the waiting
                // completion. A second call finds both null and does nothing.
                val state = capture1 as HideControllerState
                val holder = capture2 as HideJobHolder
                state.hideJob?.cancel()
                state.hideJob = null
                holder.completion?.complete(Unit)
                holder.completion = null
                Unit
            }

            6 -> {
                val scope = capture1 as CoroutineContextProvider
                val args = capture2 as TaskArgs
                // The event from p1 and the captured args go into an IndexedSuspendBlock launched
                // on the captured scope.
                CoroutineHelpers.launch(scope, null, null, IndexedSuspendBlock(p1 as Event, args, null, 14), 3)
                Unit
            }

            10 -> {
                val state = capture1 as BookmarkUiState2
                val content = capture2 as Function1<*, *>
                val scope = p1 as androidx.compose.foundation.lazy.LazyListScope
                val items = state.bookmarkItems
                val size = items.size
                // The count and both lambdas read the same items list, so they stay in step; an
                // empty list adds no items.
                val keyLambda = ContentTypeLambda(1, items)
                val contentLambda = ListItemContent(0, items, content)
                scope.items(size, null, keyLambda, ComposableLambdaImpl(802480018, contentLambda, true) as @androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.(Int) -> Unit)
                Unit
            }

            15 -> {
                val setter: BrightnessControl = capture1 as ControllerHelper
                val controller = capture2 as BrightnessTarget
                // p1 must be an Int, and the target is refreshed only after the new brightness is
                // set.
                setter.setBrightness(p1 as Int)
                controller.refresh()
                Unit
            }

            18 -> {
                val fragment = capture1 as ComponentPlayerFragment
                val error = capture2 as ErrorInfo
                val params = p1 as ParamsBundle
                // Writes the player state with tracking info, then the screen state, then the
                // captured error. The casts throw if either state holds another type.
                ParamsWriter.putPlayerState(
                    params,
                    fragment.playerModel.uiState.value as PlayerUiState,
                    fragment.trackingInfo
                )
                ParamsWriter.putScreenState(
                    params,
                    (fragment.screenStateProvider as ScreenStateProvider).screenState.value as ScreenState
                )
                ParamsWriter.putError(params, error)
                Unit
            }

            20 -> {
                val callback = capture1 as Function2<Any?, Any?, Any?>
                val entries = capture2 as ArrayList<Any?>
                val selection = p1 as List<Any?>
                // An empty selection skips the callback. Otherwise, indices outside entries and
                // null entries are dropped from selected, so it can be shorter than indices; for
                // example, indices [0, 5] with 3 entries give one selected entry.
                if (selection.isEmpty()) {
                    Unit
                } else {
                    val indices = selection.map { (it as IndexedItem).index }
                    val selected = indices.mapNotNull { entries.getOrNull(it) as ListEntry? }
                    callback.invoke(indices, selected)
                    Unit
                }
            }

            24 -> {
                val callback = capture1 as Function1<Any?, Any?>
                val dialog = capture2 as ShowExpiredDeleteDialog
                // Codes 24 and 25 each wrap the dialog's item in the matching confirm event and
                // pass it to the callback.
                callback.invoke(OnExpiredDeleteConfirm(dialog.item))
                Unit
            }

            25 -> {
                val callback = capture1 as Function1<Any?, Any?>
                val dialog = capture2 as ShowRenewDialog
                callback.invoke(OnRenewConfirm(dialog.item))
                Unit
            }

            26, 27 -> error("SwitchLambda8 case $switchResult is the compiled Room DAO code that HttpDataSourceImpl_Impl holds: see SwitchLambda8CompiledCopy.kt")

            28 -> {
                val content = capture1 as EventContent?
                val collector = capture2 as AnalyticsEventCollector?
                val visible = p1 as Boolean
                // p1 has already been cast to Boolean, so a non-Boolean throws even when nothing
                // is sent. Without content or collector, this returns null instead of Unit.
                if (content != null && collector != null) {
                    collector.collect(playerevents.PlayerEvents.ContentEvent(visible, content))
                    Unit
                } else {
                    null
                }
            }

            else -> {
                // Every unlisted code adds a LifecycleObserver for the view model and returns the
                // lifecycle and observer together in a PairDisposeResult.
                val lifecycle = capture1 as androidx.lifecycle.Lifecycle
                val viewModel = capture2 as DownloadListViewModel
                val observer = LifecycleObserver(viewModel, 1)
                lifecycle.addObserver(observer)
                PairDisposeResult(1, lifecycle, observer)
            }
        }
    }
}
