/*
 * Suspension state for ComponentHolder.fetchPreferences, with started and finished flags; on
 * resume it stores the result, marks resultState's sign bit, and re-enters fetchPreferences with
 * itself.
 */
package unnamed;

public final class StartContinuation extends Continuation3 {
    public final ComponentHolder owner;
    public boolean started;
    public boolean finished;
    public Object result;
    public int resultState;

    public StartContinuation(ComponentHolder owner, Continuation3 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resultState |= Integer.MIN_VALUE;
        return this.owner.fetchPreferences(this);
    }
}
