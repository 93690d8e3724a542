/*
 * Zero-argument callback that starts a background step on the view model's coroutine scope, runs
 * the completion callback, and then may raise a shown flag on the UI state holder. When it raises
 * the flag, it launches a second coroutine on the state holder's scope that resets it, so the flag
 * marks a temporary display. Both values of mode run the same steps.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredActionInvoker implements Function0 {
    public final int mode;
    public final CoroutineHost viewModel;
    public final Function0 onComplete;
    public final UiStateHolder state;
    /**
     * When true, the state holder's flag is left untouched even if a state holder is given.
     */
    public final boolean skipUpdate;

    public DeferredActionInvoker(CoroutineHost viewModel, Function0 onComplete, UiStateHolder state, boolean skipUpdate, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
        this.onComplete = onComplete;
        this.state = state;
        this.skipUpdate = skipUpdate;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                // The coroutine is only launched, not awaited, so onComplete runs without waiting
                // for it to finish.
                CoroutineLauncher.launch(this.viewModel.scope, null, null, new MultiStepSuspendLambda(this.viewModel, null, 20), 3);
                this.onComplete.invoke();
                // A null state or a set skipUpdate skips the flag step entirely.
                if (this.state != null && !this.skipUpdate) {
                    AnimatedValue flag = (AnimatedValue) this.state.shownFlag;
                    // The flag is set and the reset launched only while it is false, so repeated
                    // invocations while it is already true do not stack extra reset coroutines.
                    if (!((Boolean) flag.getValue()).booleanValue()) {
                        flag.setValue(Boolean.TRUE);
                        CoroutineLauncher.launch(this.state.scope, null, null, new ResetFlagAfterDelay(this.state, null), 3);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                CoroutineLauncher.launch(this.viewModel.scope, null, null, new MultiStepSuspendLambda(this.viewModel, null, 20), 3);
                this.onComplete.invoke();
                if (this.state != null && !this.skipUpdate) {
                    AnimatedValue flag = (AnimatedValue) this.state.shownFlag;
                    if (!((Boolean) flag.getValue()).booleanValue()) {
                        flag.setValue(Boolean.TRUE);
                        CoroutineLauncher.launch(this.state.scope, null, null, new ResetFlagAfterDelay(this.state, null), 3);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
