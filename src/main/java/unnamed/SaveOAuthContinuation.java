/*
 * Saved state for a suspended saveOAuthResult call on the repository. The currentRepository and
 * oauth fields carry values across suspensions. Each resume stores the incoming result, flags the
 * label and re-enters saveOAuthResult with this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import com.navercorp.nid.oauth.data.repository.NidOAuthRepository;
import com.navercorp.nid.oauth.domain.vo.NidOAuth;

public final class SaveOAuthContinuation extends Continuation3 {
    public NidOAuthRepository currentRepository;
    public NidOAuth oauth;
    public int label;
    public final NidOAuthRepository repository;
    public Object result;

    public SaveOAuthContinuation(NidOAuthRepository nidOAuthRepository, Continuation continuation2) {
        super(continuation2);
        this.repository = nidOAuthRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so saveOAuthResult carries on from label.
        this.label |= Integer.MIN_VALUE;

        return this.repository.saveOAuthResult(null, this);
    }
}
