/*
 * Continuation state for SetUpOAuthInfo.initData, whose fields keep values across suspension
 * points. On resume it stores the result, sets the sign bit of label, and calls initData again
 * with null for every argument and itself as continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import com.navercorp.nid.oauth.domain.repository.OAuthRepository;
import com.navercorp.nid.oauth.domain.usecase.SetUpOAuthInfo;

public final class SetUpOAuthContinuation extends ContinuationImpl {
    public Object callerContext;
    public String clientId;
    public Object callbackUrl;
    public Object scopeSet;
    public Object extra;
    public OAuthRepository repository;
    public OAuthRepository localRepository;
    public Object result;
    public int label;
    public final SetUpOAuthInfo useCase;

    public SetUpOAuthContinuation(SetUpOAuthInfo setUpOAuthInfo, Continuation continuation2) {
        super(continuation2);
        this.useCase = setUpOAuthInfo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.useCase.initData(null, null, null, null, null, null, this);
    }
}
