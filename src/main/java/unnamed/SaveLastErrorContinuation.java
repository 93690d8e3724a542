/*
 * Resumes a suspended saveLastErrorInfo call. invokeSuspend keeps the value it is resumed with,
 * sets the sign bit of label and calls saveLastErrorInfo again, passing null for both arguments
 * and this object as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import com.navercorp.nid.oauth.data.repository.NidOAuthRepository;

public final class SaveLastErrorContinuation extends Continuation3 {
    public int label;
    public final NidOAuthRepository repository;
    public NidOAuthRepository savedRepository;
    public Object savedResultObject;
    public String stringListForBanner;

    public SaveLastErrorContinuation(NidOAuthRepository nidOAuthRepository, Continuation continuation2) {
        super(continuation2);
        this.repository = nidOAuthRepository;
    }

    @Override // unnamed.Continuation3
    public final Object invokeSuspend(Object obj) {
        this.savedResultObject = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.saveLastErrorInfo(null, null, this);
    }
}
