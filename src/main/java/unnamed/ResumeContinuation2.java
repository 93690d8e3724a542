/*
 * Continuation for EventStream.collect: invokeSuspend stores the resumed result, sets the top bit
 * of resumeFlags and calls collect again with this same object.
 */
package unnamed;

public final class ResumeContinuation2 extends Continuation3 {
    public Object result;
    public int resumeFlags;
    public final EventStream owner;

    public ResumeContinuation2(EventStream owner, Continuation3 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.resumeFlags |= 0x80000000;
        Object outcome = EventStream.collect(this.owner, this);
        return outcome;
    }
}
