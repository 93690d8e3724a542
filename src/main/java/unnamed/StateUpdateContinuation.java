/*
 * Suspend lambda that applies a bookmark event to the owner's UI state. Mode 0 adds the ids of a
 * BookmarkAddedEvent to selectedIds; any other mode removes the codes of a Remove event. invoke
 * builds a fresh instance through create, which carries over the mode and owner and stores the
 * event, then runs invokeSuspend on it. Both modes finish by calling
 * LiveMenuViewModel.autoSelectDefault and return Unit without suspending.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateUpdateContinuation extends SuspendLambda implements Function2 {

    public final int mode;
    /**
     * The event stored by create; invokeSuspend casts it according to mode.
     */
    public Object value;
    public final LiveMenuViewModel owner;

    public StateUpdateContinuation(int disposableLazy, Continuation continuation, LiveMenuViewModel tvGuideViewModel) {
        this.mode = disposableLazy;
        this.owner = tvGuideViewModel;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        int mode = this.mode;
        LiveMenuViewModel owner = this.owner;
        StateUpdateContinuation next;
        // Any mode other than 0 is rebuilt as mode 1, so invokeSuspend treats it as the removal
        // path.
        switch(mode) {
            case 0: {
                next = new StateUpdateContinuation(0, continuation, owner);
                next.value = value;
                return next;
            }
            default: {
                next = new StateUpdateContinuation(1, continuation, owner);
                next.value = value;
                return next;
            }
        }
    }

    @Override
    public final Object invoke(Object streamProvider, Object continuation) {
        int mode = this.mode;
        // The first argument is cast to CoroutineScopeSource before create stores it as the event.
        CoroutineScopeSource source = (CoroutineScopeSource)streamProvider;
        Continuation continuation2 = (Continuation)continuation;
        switch(mode) {
            case 0: {
                return ((StateUpdateContinuation)this.create(source, continuation2)).invokeSuspend(Unit.INSTANCE);
            }
            default: {
                return ((StateUpdateContinuation)this.create(source, continuation2)).invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int mode = this.mode;
        LiveMenuViewModel owner = this.owner;
        CoroutineScopeSource event = (CoroutineScopeSource)this.value;
        UiStateFlow uiState;
        Object current;
        BookmarkUiState state;
        switch(mode) {
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(result);
                BookmarkAddedEvent added = (BookmarkAddedEvent)event;
                uiState = owner.uiState;
                // Retries the read-copy-swap until compareAndSet succeeds, so an update made by
                // another writer between getValue and the swap is read again rather than
                // overwritten.
                do {
                    Object stateValue;
                    current = stateValue = uiState.getValue();
                    state = (BookmarkUiState)stateValue;
                } while(!uiState.compareAndSet(current,
                        BookmarkUiState.copy(state, null, null, null, null, null, false, ListUpdater.plusAll(state.selectedIds, (Iterable)ListUtils2.toList(added.ids)), 0L,
                        false, 0, null, false, false, null, false, null, null, null, null, null, null, 2097087)));

                // Called only after the swap has succeeded, when the updated selection is already
                // in uiState.
                LiveMenuViewModel.autoSelectDefault(owner);
                return Unit.INSTANCE;
            }
            default: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(result);
                Remove removed = (Remove)event;
                uiState = owner.uiState;
                // The same retry loop as mode 0, taking the event's codes out of selectedIds
                // instead of adding ids.
                do {
                    Object stateValue;
                    current = stateValue = uiState.getValue();
                    state = (BookmarkUiState)stateValue;
                } while(!uiState.compareAndSet(current,
                        BookmarkUiState.copy(state, null, null, null, null, null, false, ListUpdater.minusAll(state.selectedIds, (Iterable)ListUtils2.toList(removed.codes)), 0L,
                        false, 0, null, false, false, null, false, null, null, null, null, null, null, 2097087)));

                // As in mode 0, this runs only after the new state has been stored.
                LiveMenuViewModel.autoSelectDefault(owner);
                return Unit.INSTANCE;
            }
        }
    }
}
