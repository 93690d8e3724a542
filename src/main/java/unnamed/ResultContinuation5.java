/*
 * A continuation that, when resumed, stores the value and sets the sign bit of label. It then
 * calls loadLiveFocus again with itself, passing the suspended marker through unchanged and
 * wrapping any other result in Result2.
 */
package unnamed;

public final class ResultContinuation5 extends Continuation3 {
    public final PageRepository delegate;
    public int label;
    public Object result;

    public ResultContinuation5(PageRepository pageRepository, Continuation3 completion) {
        super(completion);
        this.delegate = pageRepository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        Object loadLiveFocus = this.delegate.loadLiveFocus(null, this);
        return loadLiveFocus == CoroutineState.COROUTINE_SUSPENDED ? loadLiveFocus : new Result2<>(loadLiveFocus);
    }
}
