/*
 * Suspension frame for DarkPatternRepository.fetchAgreementFlag. On resume, invokeSuspend stores
 * the incoming result and sets the sign bit of label. It then calls fetchAgreementFlag again on
 * the same repository, passing 0 and this frame.
 */
package unnamed;

public final class AgreementFlagContinuation extends Continuation3 {
    public DarkPatternRepository savedRepository;
    public Object result;
    public int label;
    public final DarkPatternRepository repository;

    public AgreementFlagContinuation(DarkPatternRepository darkPatternRepository, Continuation3 continuation) {
        super(continuation);
        this.repository = darkPatternRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchAgreementFlag(0, this);
    }
}
