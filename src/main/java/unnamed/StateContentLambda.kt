/*
 * Composable lambda with two roles chosen by constructor: the context-first constructor gives kind
 * 1, which provides context, host, arguments and state as composition locals around a kind 0
 * instance, and kind 0 renders the board. Kind 0 remembers a size state, waits for a Boolean
 * readiness value produced from a remembered task, then draws the board only once a flow built
 * from the data source, context and host has given non-null content, showing empty content
 * otherwise. On every pass that is not skipped it also registers a remembered action for the view
 * model.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import kotlin.jvm.internal.Lambda

class StateContentLambda private constructor(
    val kind: Int,
    val context: Context,
    val viewModel: BoardRequest
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    constructor(viewModel: BoardRequest, context: Context) : this(0, context, viewModel)
    constructor(context: Context, viewModel: BoardRequest) : this(1, context, viewModel)

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // When the low two bits of changed are 2 and the composer allows skipping, the
                // whole body is skipped.
                if ((changed and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Every startReplaceGroup here is matched by end(false) in the same branch; a
                    // start without its end leaves the composer's groups unbalanced.
                    composer.startReplaceGroup(1881995740)
                    var sizeValue = composer.rememberedValue()
                    val empty = Composer.Empty
                    // The size state is created once, starting at PackedValue(0L), and is kept
                    // across recompositions.
                    if (sizeValue === empty) {
                        sizeValue = androidx.compose.runtime.d.j(PackedValue(0L))
                        composer.updateRememberedValue(sizeValue)
                    }
                    val sizeState = sizeValue as SnapshotMutableValue
                    composer.end(false)
                    val initialReady = false
                    composer.startReplaceGroup(1881999935)
                    val viewModelChanged = composer.changed(viewModel)
                    val inputsChanged = composer.changed(context) or viewModelChanged or composer.changed(sizeState)
                    var producer = composer.rememberedValue()
                    var shown: Unit? = null
                    // The task is rebuilt when the context, view model or size state changes, so
                    // readiness follows new inputs.
                    if (inputsChanged || producer === empty) {
                        val task = SuspendTask(viewModel, context, sizeState, null, 2)
                        composer.updateRememberedValue(task)
                        producer = task
                    }
                    val readyProducer = producer as Function2<*, *, *>
                    composer.end(false)
                    // Readiness starts as false, so the first frames take the empty-content
                    // branch.
                    if (androidx.compose.runtime.d.k(composer, initialReady, readyProducer).getValue() as Boolean) {
                        composer.startReplaceGroup(-1786326291)
                        composer.startReplaceGroup(1882039614)
                        var flowValue = composer.rememberedValue()
                        // The content flow is built only when nothing is remembered yet; unlike
                        // the task, it is not rebuilt when the view model or context changes.
                        if (flowValue === empty) {
                            val dataSource = viewModel.dataSource
                            val host = viewModel.host
                            val loader = AuthGateLoader(dataSource, context, host, null)
                            val flow = BooleanFlagCache2(loader, kotlin.coroutines.h.a, -2, BufferOverflowMode.SUSPEND, 0)
                            composer.updateRememberedValue(flow)
                            flowValue = flow
                        }
                        val contentFlow = flowValue as FlowSource
                        composer.end(false)
                        val content = androidx.compose.runtime.d.a(contentFlow, null, null, composer, 48, 2)
                            .getValue() as Function2<*, *, *>?
                        composer.startReplaceGroup(1882043230)
                        // Null content, as before the flow's first value, leaves shown null and
                        // falls back to empty content.
                        if (content != null) {
                            val renderer = viewModel.renderer
                            BoardContent.draw(0, (sizeState.getValue() as PackedValue).packed, composer, renderer, content)
                            shown = Unit
                        }
                        composer.end(false)
                        if (shown == null) {
                            ComposeEffects.emptyContent(0, composer)
                        }
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1786102688)
                        ComposeEffects.emptyContent(0, composer)
                        composer.end(false)
                    }
                    composer.startReplaceGroup(1882053955)
                    val actionChanged = composer.changed(viewModel)
                    var action = composer.rememberedValue()
                    // The action is rebuilt only when the view model changes.
                    if (actionChanged || action === empty) {
                        action = RequestAction(viewModel, 4)
                        composer.updateRememberedValue(action)
                    }
                    val onAction = action as Function0<*>
                    composer.end(false)
                    ScreenEffects.register(onAction, composer)
                }
            }

            else -> {
                if ((changed and 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val contextLocal = BoardLocals.contextLocal
                    val contextValue = contextLocal.provides(context)
                    val hostValue = BoardLocals.hostLocal.provides(viewModel.host)
                    val argumentsLocal = BundleLocals.argumentsLocal
                    // A null arguments bundle is replaced by Bundle.EMPTY, so this provider never
                    // supplies null for the arguments local.
                    val value = (viewModel.argumentsState as ValueStateImpl).getValue() as Bundle?
                    LocalProviders.provide(
                        arrayOf(
                            contextValue,
                            hostValue,
                            argumentsLocal.provides(value ?: Bundle.EMPTY),
                            BoardLocals.stateLocal.provides((viewModel.stateHolder as ValueStateImpl).getValue())
                        ),
                        ComposableLambdas.create(1688971311, StateContentLambda(viewModel, context), composer),
                        composer,
                        48
                    )
                }
            }
        }
    }
}
