/*
 * Suspension state for PaymentRepository.fetchStatus. On resume it stores the incoming result,
 * sets the sign bit of label, and re-enters fetchStatus with this object so the call continues
 * from its saved state.
 */
package unnamed;

public final class FetchStatusContinuation extends Continuation3 {

    public final PaymentRepository this$0;
    public PaymentRepository L$0;
    public Object result;
    public int label;

    public FetchStatusContinuation(PaymentRepository paymentRepository, Continuation3 continuation3) {
        super(continuation3);
        this.this$0 = paymentRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchStatus(null, this);
    }
}
