// Library copy (served: androidx.compose.foundation:foundation, androidx.compose.ui:ui (text input, popup, layout,
// drawing), androidx.work:work-runtime (DependencyDao); not served: the chat SDK's callback registry, Braze's SDK
// internals): the cases R8 merged into SwitchLambda8; kept out of the build.
package unnamed

import androidx.compose.ui.Modifier

import com.braze.models.inappmessage.IInAppMessage
import com.braze.storage.DataStoreProvider
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import androidx.sqlite.SQLiteConnection

// Cases of the `when (switchResult)` in SwitchLambda8.invoke, moved here verbatim.
class SwitchLambda8 {
    /**
     * The captures and p1 are cast to different types in each case, so each case works only with
     * the argument types its branch expects.
     */
    override fun invoke(p1: Any?): Any? {
        return when (switchResult) {
            // Removes the captured holder from the dispatcher and returns Unit.
            0 -> {
                (capture1 as ActionDispatcher3).remove(capture2 as DelegateHolder)
                Unit
            }

            1 -> {
                // The editor session is built with a callback lambda of kind 2 over the view
                // collector.
                EditorSession(capture1 as EditorInfoBuilder, CaptureLambda(capture2 as ViewCollector, 2))
            }

            // The new position provider is set before updatePosition, so the position is computed
            // with that provider right away.
            2 -> {
                val view = capture1 as BackDispatchView
                view.setPositionProvider(capture2 as PositionProvider)
                view.updatePosition()
                IndexedDisposeResult(0)
            }

            // p1 comes first in the chain and the captured modifier second, so the captured
            // elements follow those of p1.
            3 -> {
                val node = capture1 as LayoutNodeCompanion2
                val context = capture2 as Modifier
                node.applyContext((p1 as Modifier).then(context))
                Unit
            }

            // Registers the action handler with the registry when one exists, and otherwise adds
            // the action to the dispatcher. If neither exists, fail("Unreachable") is called and
            // invoke returns null. On success the result holds both observers and action.
            5 -> {
                val observers = capture1 as ObserverHolder
                val action = capture2 as ActionHolder
                val registry = observers.registry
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

            7 -> {
                val placeable = capture1 as tka
                val info = capture2 as PlacementInfo
                // Places p1 at offset 0,0 with the captured layer.
                AbstractPlaceable.place(p1 as AbstractPlaceable, placeable, 0, 0, info.layer, 4)
                Unit
            }

            // Two fills are made in order: first the element's brush with its blend mode, then the
            // frame, which is drawn on top of it.
            8 -> {
                val element = capture1 as ElementState
                val frame = capture2 as AnimationFrame
                val scope = p1 as ParamsHolder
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

            // drawContent runs first, so the path fill is painted over the content.
            11 -> {
                val path = capture1 as dr
                val frame = capture2 as AnimationFrame
                val scope = p1 as DelegatingDrawScope
                scope.drawContent()
                ParamsHolder.fillPath(scope, path, frame, 0.0f, null, 60)
                Unit
            }

            // Does the same as case 11, but takes the path from the wrapper rather than from a
            // captured path.
            12 -> {
                val wrapper = capture1 as ComputedStateWrapper
                val frame = capture2 as AnimationFrame
                val scope = p1 as DelegatingDrawScope
                scope.drawContent()
                ParamsHolder.fillPath(scope, wrapper.path, frame, 0.0f, null, 60)
                Unit
            }

            // Each call launches a new coroutine that animates the target toward the value in p1.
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

            16 -> {
                val useCase = capture1 as ReservationUseCase
                val request = capture2 as BoundsRequest
                (useCase.queue as BoundsRequestQueue).remove(request)
                Unit
            }

            // The state is cancelled only while g is true; otherwise this does nothing.
            17 -> {
                val fragment: androidx.fragment.app.i = capture1 as DismissibleHolder
                val state = capture2 as DismissibleState
                if (fragment.g) {
                    state.cancel()
                }
                Unit
            }

            19 -> {
                val state = capture1 as ViewState
                val frame = capture2 as AnimationFrame
                val scope = p1 as DelegatingDrawScope
                scope.drawContent()
                // The overlay is drawn after the content, and only while either the pressed or the
                // focused state holds true.
                if ((state.pressedState as MutableValueState).value as Boolean ||
                    (state.focusedState as MutableValueState).value as Boolean
                ) {
                    ParamsHolder.fillRect(scope, frame, 0L, 0L, 0.0f, null, null, 0, 126)
                }
                Unit
            }

            // The session is released before the token is cancelled. A null token means only the
            // release happens.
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
                // Inserts the callback through the holder's adapter, using the connection passed
                // in p1.
                holder.adapter.insert(p1 as SQLiteConnection, callback)
                Unit
            }
        }
    }
}
