/*
 * Runs a suspend block chosen by kind as a two-argument function, with label as its resume point.
 * Each invoke builds a fresh copy through create, with the same target, path and kind, and starts
 * it with Unit. For kind 28 it raises a LiveListPlayerState's loading flag, fetches bands for
 * path, publishes them as the item list and clears the flag; other kinds throw.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

import net.cj.cjhv.gs.tving.CNApplication;

/**
 * Compiled suspend block; {@code kind} selects the body. Kind 28 loads the live channel list of the
 * player's channel sheet (LiveListPlayerState) from the band list at {@code path}.
 */
public final class CoroutineTask extends SuspendBlock implements Function2<Object, Object, Object> {
    public final int kind;
    public final Object target;
    public final String path;
    /**
     * 0 before the fetch is issued and 1 after it; any other value means the block was resumed out
     * of order.
     */
    public int label;

    public CoroutineTask(Object target, String path, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.target = target;
        this.path = path;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CoroutineTask(this.target, this.path, continuation, this.kind);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The body never runs on this instance but on the copy from create, which starts at label
        // 0, so each invoke begins its own load.
        return ((CoroutineTask) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.kind) {
            case 28: {
                LiveListPlayerState state = (LiveListPlayerState) this.target;
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                if (this.label == 0) {
                    ResultKt.throwOnFailure(result);
                    state.getLoading().setValue(Boolean.TRUE);
                    // label is set before the call, so a resumption after suspension lands in the
                    // label 1 branch.
                    this.label = 1;
                    // The live repository of the app's singleton component fetches the band list.
                    LiveRepository repository = dagger.hilt.android.EntryPointAccessors.fromApplication(
                            CNApplication.getAppContext(), CoreComponent.class).liveRepository();
                    try {
                        result = repository.fetchLiveCategoryBands(this.path, this);
                    } catch (Throwable e) {
                        state.getLoading().setValue(Boolean.FALSE);
                        throw e;
                    }
                    // While suspended, the flag stays true until the continuation resumes this
                    // block.
                    if (result == suspended) {
                        return suspended;
                    }
                } else if (this.label == 1) {
                    // A failed load ends the loading state before it is rethrown.
                    state.getLoading().setValue(Boolean.FALSE);
                    ResultKt.throwOnFailure(result);
                } else {
                    throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
                }
                TvingBandListResponse response = (TvingBandListResponse) result;
                // The bands go into a new ArrayList, so the state holds its own list.
                state.getItems().setValue(new java.util.ArrayList<Object>(response.getBands()));
                state.getLoading().setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("CoroutineTask kind " + this.kind + " has no body in the core");
        }
    }
}
