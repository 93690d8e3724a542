/*
 * Packs five small coroutine bodies into one SuspendLambda class, picked by variant. Each body
 * runs straight through without suspending. It rethrows a failed result, then either sets an
 * ExpandState, calls a callback held in a MutableState, or launches work on a fragment's view
 * model. invoke builds a fresh copy through create and runs that copy, so the captured values in
 * this instance never change.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import androidx.compose.runtime.MutableState;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StateUpdateCoroutine extends SuspendLambda implements Function2 {
    public final boolean primary;
    public final boolean secondary;
    public final Object subject;
    public final Object target;
    /**
     * 0 sets an ExpandState, 1 sends UpdateUiConfig, 2 sends PreparePreviewOrReset, 3 checks
     * playback position on a fragment, and any other value forwards one of the two booleans.
     */
    public final int variant;

    /**
     * The two constructors take the same values in different orders. create uses this one, subject
     * first, for variants 1 and 2.
     */
    public StateUpdateCoroutine(Object subject, boolean primary, boolean secondary, MutableState target, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.subject = subject;
        this.primary = primary;
        this.secondary = secondary;
        this.target = target;
    }

    /**
     * create uses this one, with the booleans first, for variants 0, 3 and 4.
     */
    public StateUpdateCoroutine(boolean primary, boolean secondary, Object subject, Object target, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.primary = primary;
        this.secondary = secondary;
        this.subject = subject;
        this.target = target;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        int variant = this.variant;
        Object target = this.target;
        switch(variant) {
            case 0:
                return new StateUpdateCoroutine(this.primary, this.secondary, (ContentState)this.subject, (ExpandState)target, continuation, 0);
            case 1:
                return new StateUpdateCoroutine((UiConfigSource)this.subject, this.primary, this.secondary, (MutableState)target, continuation, 1);
            case 2:
                return new StateUpdateCoroutine((String)this.subject, this.primary, this.secondary, (MutableState)target, continuation, 2);
            case 3:
                return new StateUpdateCoroutine(this.primary, this.secondary, (EndingOption)this.subject, (ShortDramaPlayerFragment)target, continuation, 3);
            default:
                return new StateUpdateCoroutine(this.primary, this.secondary, (MutableState)this.subject, (MutableState)target, continuation, 4);
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        int variant = this.variant;
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope)scope;
        Continuation cont = (Continuation)continuation;
        switch(variant) {
            case 0:
                return ((StateUpdateCoroutine)this.create(coroutineScope, cont)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((StateUpdateCoroutine)this.create(coroutineScope, cont)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((StateUpdateCoroutine)this.create(coroutineScope, cont)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((StateUpdateCoroutine)this.create(coroutineScope, cont)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((StateUpdateCoroutine)this.create(coroutineScope, cont)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int variant = this.variant;
        boolean secondary = this.secondary;
        boolean primary = this.primary;
        Object target = this.target;
        Object subject = this.subject;
        switch(variant) {
            case 0: {
                ExpandState expandState = (ExpandState)target;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the result holds a failure, before any state is touched; every
                // branch starts this way.
                ResultUtils.throwOnFailure(result);
                // Expands only when both flags are true and the content state is not a
                // SeekPosition. Example: both flags true with a SeekPosition still collapses.
                if (primary && secondary && !((ContentState)subject instanceof SeekPosition)) {
                    expandState.setExpanded(true);
                } else {
                    expandState.setExpanded(false);
                }

                return Unit.INSTANCE;
            }
            case 1: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(result);
                UiConfigSource source = (UiConfigSource)subject;
                ((Function1)((MutableState)target).getValue()).invoke(new UpdateUiConfig(source.first, source.second, primary, secondary));
                return Unit.INSTANCE;
            }
            case 2: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(result);
                ((Function1)((MutableState)target).getValue()).invoke(new PreparePreviewOrReset((String)subject, primary, secondary));
                return Unit.INSTANCE;
            }
            case 3: {
                ShortDramaPlayerFragment fragment = (ShortDramaPlayerFragment)target;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(result);
                // Past 70% of the duration, ask the view model to start its follow-up work.
                if (primary && secondary && (EndingOption)subject != null && ((Number)fragment.player().currentPosition.getValue()).longValue()
                        > ((Number)fragment.player().duration.getValue()).longValue() * 0.7F) {
                    ShortDramaViewModel viewModel = fragment.viewModel();
                    // The work is launched in the view model's scope, not in this coroutine.
                    // Example: duration 100000 and position 75000 give 75000 > 70000, so it
                    // launches; a null subject or either flag false skips it.
                    CoroutineLauncher.launch(ColorUtils.viewModelScope(viewModel), null, null, new ShortDramaCoroutine(9, null, viewModel), 3);
                }

                return Unit.INSTANCE;
            }
            default: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(result);
                ((Function1)((MutableState)subject).getValue()).invoke(((Boolean)((MutableState)target).getValue()).booleanValue() ? primary : secondary);
                return Unit.INSTANCE;
            }
        }
    }
}
