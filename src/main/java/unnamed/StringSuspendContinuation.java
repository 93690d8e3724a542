/*
 * Keeps the text for a suspended KeyFormat.process call across suspension. invokeSuspend stores
 * the incoming result, sets the highest bit of label, then calls process again with a null string
 * and this object.
 */
package unnamed;

public final class StringSuspendContinuation extends Continuation3 {
    public Object lastInput;
    public String text;
    public int label;


    public final KeyFormat owner;

    public StringSuspendContinuation(KeyFormat owner, Continuation3 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.lastInput = result;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.owner.process((String)null, this);
        return outcome;
    }
}
