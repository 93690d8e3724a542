/*
 * Continuation that stores the resumed result, sets the sign bit of label, and calls
 * service.request again with null arguments and itself, returning whatever request returns,
 * including any IOException it throws.
 */
package unnamed;

import java.io.IOException;

public final class SuspendResumeContinuation2 extends Continuation3 {
    public AccountRequestService savedService;
    public int label;
    public Object result;
    public final AccountRequestService service;

    public SuspendResumeContinuation2(AccountRequestService service, Continuation3 completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) throws IOException {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.service.request(null, null, null, null, null, null, null, null, this);
    }
}
