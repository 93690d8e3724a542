/*
 * Holds the suspended state of CandidateList.runLocked, with a mutex and a candidate list;
 * invokeSuspend stores the resumed value, sets the top bit of labelBits and calls runLocked on
 * owner again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/* Continuation state for CandidateList.runLocked. */
public final class ResumableContinuation2 extends Continuation3 {
    public Mutex mutex;
    public int labelBits;
    public Object result;
    public CandidateList candidates;
    public final CandidateList owner;

    public ResumableContinuation2(CandidateList owner, Continuation3 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.labelBits |= 0x80000000;
        return this.owner.runLocked(this);
    }
}
