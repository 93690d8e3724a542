/*
 * Suspend frame for MovieInfoViewModel.handle. invokeSuspend stores the resumed value in pending
 * and calls handle again with two null arguments and this frame. The other fields are not touched
 * here.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function0;

public final class HandleContinuation extends Continuation3 {
    public Object pending;
    public Object value;
    public Object state;
    public String key;
    public Function0 factory;
    public MutableStateFlow job;
    public ContentInfo scope;
    public int label;
    public final MovieInfoViewModel owner;

    public HandleContinuation(MovieInfoViewModel MovieInfoViewModel, Continuation3 s) {
        super(s);
        this.owner = MovieInfoViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.pending = obj;
        // Setting the sign bit of label tells handle that it is resuming rather than starting
        // fresh.
        this.label |= Integer.MIN_VALUE;
        return this.owner.handle(null, null, this);
    }
}
