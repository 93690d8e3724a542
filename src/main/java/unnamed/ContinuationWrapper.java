/*
 * Resumption object for ShortsViewModel.updateAutoPlay: it carries that call's owner, result and
 * progress fields, and on resume re-enters updateAutoPlay with itself.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

public final class ContinuationWrapper extends Continuation3 {
    public final ShortsViewModel owner;
    public Object result;
    public int labelBits;
    public MutableState stateHolder;
    public boolean isFirstCall;

    public ContinuationWrapper(ShortsViewModel owner, Continuation3 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return ShortsViewModel.updateAutoPlay(this.owner, false, this);
    }
}
