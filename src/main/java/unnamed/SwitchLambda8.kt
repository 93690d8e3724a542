package unnamed

import androidx.compose.ui.Modifier

import com.braze.models.inappmessage.IInAppMessage
import com.braze.storage.DataStoreProvider
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import androidx.sqlite.SQLiteConnection

/**
 * One function class serves many call sites; switchResult picks the branch and fixes the types the
 * two captures must have.
 */
class SwitchLambda8(
    val switchResult: Int,

    val capture1: Any?,

    val capture2: Any?
) : Function1<Any?, Any?> {
    /**
     * Each branch casts its captures and p1 to the types it expects. A mismatched switchResult and
     * capture pair throws ClassCastException. Any value not listed, including 29, runs the else
     * branch.
     */
    override fun invoke(p1: Any?): Any? {
        return when (switchResult) {
            0 -> {
                (capture1 as ActionDispatcher3).remove(capture2 as DelegateHolder)
                Unit
            }

            1 -> {
                // p1 is ignored here.
                EditorSession(capture1 as EditorInfoBuilder, CaptureLambda(capture2 as ViewCollector, 2))
            }

            2 -> {
                val view = capture1 as BackDispatchView
                view.setPositionProvider(capture2 as PositionProvider)
                // The provider is set first so updatePosition uses the new one.
                view.updatePosition()
                IndexedDisposeResult(0)
            }

            3 -> {
                val node = capture1 as LayoutNodeCompanion2
                val context = capture2 as Modifier
                // The incoming context is on the left of plus, so the captured context is combined
                // after it.
                node.applyContext((p1 as Modifier).then(context))
                Unit
            }

            4 -> {
                val state = capture1 as HideControllerState
                val holder = capture2 as HideJobHolder
                // Each handle is cleared after use, so a repeated call cancels and completes
                // nothing.
                state.hideJob?.cancel()
                state.hideJob = null
                holder.completion?.complete(Unit)
                holder.completion = null
                Unit
            }

            5 -> {
                val observers = capture1 as ObserverHolder
                val action = capture2 as ActionHolder
                val registry = observers.registry
                // The registry is preferred. If there is neither a registry nor a dispatcher, the
                // branch fails and returns null instead of a dispose result.
                if (registry != null) {
                    CallbackRegistry.register(registry, action.handler)
                } else {
                    val dispatcher = observers.dispatcher
                    if (dispatcher == null) {
                        Checks.fail("Unreachable")
                        return null
                    }
                    dispatcher.add(action.action)
                }
                PairDisposeResult(0, observers, action)
            }

            6 -> {
                val scope = capture1 as CoroutineContextProvider
                val args = capture2 as TaskArgs
                CoroutineHelpers.launch(scope, null, null, IndexedSuspendBlock(p1 as Event, args, null, 14), 3)
                Unit
            }

            7 -> {
                val placeable = capture1 as tka
                val info = capture2 as PlacementInfo
                AbstractPlaceable.place(p1 as AbstractPlaceable, placeable, 0, 0, info.layer, 4)
                Unit
            }

            8 -> {
                val element = capture1 as ElementState
                val frame = capture2 as AnimationFrame
                val scope = p1 as ParamsHolder
                // The element brush is drawn first and the frame second, so the frame paints over
                // it.
                ParamsHolder.fillRect(scope, element.brush, 0L, 0L, 0.0f, null, null, element.blendMode, 62)
                ParamsHolder.fillRect(scope, frame, 0L, 0L, 0.0f, null, null, 6, 62)
                Unit
            }

            9 -> {
                val function = capture1 as DispatchingFunction2
                val entry = capture2 as StateEntry
                function.invoke(p1 as ParamsHolder, entry)
                Unit
            }

            10 -> {
                val state = capture1 as BookmarkUiState2
                val content = capture2 as Function1<*, *>
                val scope = p1 as LazyScope
                val items = state.items
                val size = items.size
                val keyLambda = ItemKeyLambda(1, items)
                val contentLambda = ItemContentLambda(0, items, content)
                scope.items(size, null, keyLambda, ComposableBlock(802480018, contentLambda, true))
                Unit
            }

            11 -> {
                val path = capture1 as dr
                val frame = capture2 as AnimationFrame
                val scope = p1 as DelegatingDrawScope
                // Content is drawn first so the path lies on top of it.
                scope.drawContent()
                ParamsHolder.fillPath(scope, path, frame, 0.0f, null, 60)
                Unit
            }

            12 -> {
                val wrapper = capture1 as ComputedStateWrapper
                val frame = capture2 as AnimationFrame
                val scope = p1 as DelegatingDrawScope
                scope.drawContent()
                ParamsHolder.fillPath(scope, wrapper.path, frame, 0.0f, null, 60)
                Unit
            }

            13 -> {
                val scope = capture1 as CoroutineContextProvider
                val target = capture2 as edd
                val value = p1 as Float
                CoroutineHelpers.launch(scope, null, null, AnimateToBlock(target, value, null, 0), 3)
                Unit
            }

            14 -> {
                BrazeInAppMessageManager.s(capture1 as BrazeInAppMessageManager, capture2 as String, p1 as IInAppMessage)
            }

            15 -> {
                val setter: ValueSetter = capture1 as ControllerHelper
                val controller = capture2 as PlaybackController
                setter.set(p1 as Int)
                controller.refresh()
                Unit
            }

            16 -> {
                val useCase = capture1 as ReservationUseCase
                val request = capture2 as BoundsRequest
                (useCase.queue as BoundsRequestQueue).remove(request)
                Unit
            }

            17 -> {
                val fragment: androidx.fragment.app.i = capture1 as DismissibleHolder
                val state = capture2 as DismissibleState
                // Cancels only when the fragment's g flag is set.
                if (fragment.g) {
                    state.cancel()
                }
                Unit
            }

            18 -> {
                val fragment = capture1 as ComponentPlayerFragment
                val error = capture2 as ErrorInfo
                val params = p1 as ParamsBundle
                // The player state, screen state and error are written into the same params.
                ParamsWriter.putPlayerState(
                    params,
                    fragment.playerModel.uiState.value as PlayerUiState,
                    fragment.trackingInfo
                )
                ParamsWriter.putScreenState(
                    params,
                    (fragment.screenStateProvider as ScreenStateStore).screenState.value as ScreenState
                )
                ParamsWriter.putError(params, error)
                Unit
            }

            19 -> {
                val state = capture1 as ViewState
                val frame = capture2 as AnimationFrame
                val scope = p1 as DelegatingDrawScope
                scope.drawContent()
                // The overlay is drawn only while the view is pressed or focused.
                if ((state.pressedState as MutableValueState).value as Boolean ||
                    (state.focusedState as MutableValueState).value as Boolean
                ) {
                    ParamsHolder.fillRect(scope, frame, 0L, 0L, 0.0f, null, null, 0, 126)
                }
                Unit
            }

            20 -> {
                val callback = capture1 as Function2<Any?, Any?, Any?>
                val entries = capture2 as ArrayList<Any?>
                val selection = p1 as List<Any?>
                // With an empty selection the callback is never invoked.
                if (selection.isEmpty()) {
                    Unit
                } else {
                    val indices = selection.map { (it as SelectableItem as IndexedItem).index }
                    // Out-of-range indices and null entries are dropped, so selected can be
                    // shorter than indices.
                    val selected = indices.mapNotNull { entries.getOrNull(it) as ListEntry? }
                    callback.invoke(indices, selected)
                    Unit
                }
            }

            21 -> {
                val session = capture1 as SessionScope
                val token = capture2 as CancelToken?
                SessionScope.release(session)
                if (token != null) {
                    (token as CancellationHandle).cancel()
                }
                Unit
            }

            22 -> {
                DataStoreProvider.j(capture1 as String, capture2 as DataStoreProvider, p1 as StorageKey)
            }

            23 -> {
                val holder = capture1 as CallbackHolder
                val callback = capture2 as ConnectionCallback
                holder.adapter.insert(p1 as SQLiteConnection, callback)
                Unit
            }

            24 -> {
                val callback = capture1 as Function1<Any?, Any?>
                val dialog = capture2 as ShowExpiredDeleteDialog
                callback.invoke(ExpiredDeleteAction(dialog.item))
                Unit
            }

            25 -> {
                val callback = capture1 as Function1<Any?, Any?>
                val dialog = capture2 as ShowRenewDialog
                callback.invoke(RenewAction(dialog.item))
                Unit
            }

            26 -> {
                val source = capture1 as HttpDataSourceImpl
                val rating = capture2 as Rating
                source.ratingAdapter.insertAndGet(p1 as SQLiteConnection, rating)
            }

            27 -> {
                val source = capture1 as HttpDataSourceImpl
                val code = capture2 as String
                // An unknown code returns null. Otherwise items and a blocking rating query fill
                // the same record.
                val record = source.findByCode(code)
                if (record != null) {
                    record.items = source.loadItems(record.id)
                    val id = record.id
                    record.rating = DatabaseHelpers.performBlocking(
                        source.database,
                        false,
                        true,
                        RatingQueryLambda(source, id, 0)
                    ) as Rating
                }
                record
            }

            28 -> {
                val content = capture1 as EventContent?
                val collector = capture2 as AnalyticsEventCollector?
                val visible = p1 as Boolean
                // Both values must be present; if either is null, the result is null rather than
                // Unit.
                if (content != null && collector != null) {
                    collector.collect(ContentEvent(content, visible))
                    Unit
                } else {
                    null
                }
            }

            else -> {
                // The observer is returned with the lifecycle so the caller can remove it later.
                val lifecycle = capture1 as Disposable
                val viewModel = capture2 as DownloadListViewModel
                val observer = CapturedObserver(viewModel, 1)
                lifecycle.addObserver(observer)
                PairDisposeResult(1, lifecycle, observer)
            }
        }
    }
}
