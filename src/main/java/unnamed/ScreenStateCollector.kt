/*
 * Coroutine body whose kind picks one of three long-running jobs for a bottom sheet: kind 0
 * collects the screen states of the sheet's provider, kind 1 collects its view model's events, and
 * kind 2 hands a block to repeatOnLifecycle with STARTED. Each branch is the same two-step state
 * machine: label 0 sets label 1 and starts the call, returning the suspended marker if it
 * suspended, and label 1 rethrows any failure and finishes with Unit. The block in each branch is
 * built with the same kind number as this instance.
 */
package unnamed

import unnamed.CoroutineSingletons2 as CoroutineSingletons
import kotlin.jvm.internal.Intrinsics

class ScreenStateCollector(val sheet: MyBottomSheet, completion: Continuation2<Any?>?, val kind: Int)
    : SuspendLambda(2, completion), Function2<CoroutineScope2, Continuation2<Any?>, Any?> {
    var label: Int = 0

    /**
     * Kind is carried into the copy; any value other than 0 or 1 becomes 2.
     */
    override fun create(value: Any?, completion: Continuation2<*>?): Continuation2<*> =
        when (kind) {
            0 -> ScreenStateCollector(sheet, completion as Continuation2<Any?>?, 0)
            1 -> ScreenStateCollector(sheet, completion as Continuation2<Any?>?, 1)
            else -> ScreenStateCollector(sheet, completion as Continuation2<Any?>?, 2)
        }

    /**
     * Every kind starts a fresh instance at label 0 and runs its first step right away.
     */
    override fun invoke(scope: CoroutineScope2, completion: Continuation2<Any?>): Any? {
        return when (kind) {
            0 -> (create(scope, completion) as ScreenStateCollector).invokeSuspend(Unit)
            1 -> (create(scope, completion) as ScreenStateCollector).invokeSuspend(Unit)
            else -> (create(scope, completion) as ScreenStateCollector).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (kind) {
            0 -> {
                val label = this.label
                if (label != 0)
                    if (label == 1) {
                        ResultChecks.throwOnFailure(result)
                        return Unit
                    } else {
                        // Labels other than 0 and 1 end with null after the failure call.
                        BooleanFlagCache3.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                ResultChecks.throwOnFailure(result)

                val screen = sheet
                val provider = screen.screenStateProvider
                if (provider == null) {
                    // An unset provider throws here, naming the property, before anything is
                    // collected.
                    Intrinsics.throwUninitializedPropertyAccessException("screenStateProvider")
                }
                val states = (provider as ScreenStateProvider2).screenStates
                val block = ScreenStateCollectorBlock(screen, null, 0)
                // Label is set before the call so a resume after suspension takes the label 1 path
                // instead of collecting again.
                this.label = 1
                if (ComposeEffects.collectWith(states, block, this as Continuation2<Any?>) != suspended)
                    return Unit
            }

            1 -> {
                val label = this.label
                if (label != 0)
                    if (label == 1) {
                        ResultChecks.throwOnFailure(result)
                        return Unit
                    } else {
                        BooleanFlagCache3.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                ResultChecks.throwOnFailure(result)

                val events = sheet.viewModel.events

                val block = ScreenStateCollectorBlock(sheet, null, 1)
                this.label = 1
                if (ComposeEffects.collectWith(events, block, this as Continuation2<Any?>) != suspended)
                    return Unit
            }
            else -> {
                val label = this.label
                if (label != 0)
                    if (label == 1) {
                        ResultChecks.throwOnFailure(result)
                        return Unit
                    } else {
                        BooleanFlagCache3.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                ResultChecks.throwOnFailure(result)

                val screen = sheet
                val state = LifecycleState.STARTED
                val block = ScreenStateCollectorBlock(screen, null, 2)

                this.label = 1

                if (LifecycleRepeat.repeatOnLifecycle(screen, state, block, this as Continuation2<Any?>) != suspended)
                    return Unit
            }
        }

        // Reached only when the call in the chosen branch suspended; the later resume enters at
        // label 1.
        return suspended
    }
}
