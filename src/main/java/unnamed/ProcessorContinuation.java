/*
 * Continuation state for AccountRequestService.loadRankings. On resume it records the result, sets
 * the sign bit of label, and calls loadRankings on the owner again, with 0 for each int argument
 * and itself as continuation.
 */
package unnamed;

public final class ProcessorContinuation extends ContinuationImpl {
    public AccountRequestService savedService;
    public Object result;
    public int label;
    public final AccountRequestService owner;

    public ProcessorContinuation(AccountRequestService accountRequestService, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = accountRequestService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadRankings(0, 0, 0, this);
    }
}
