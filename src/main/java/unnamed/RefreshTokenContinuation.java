/*
 * Resumption state for Login.refreshToken. invokeSuspend stores the resumed value, sets label's
 * sign bit and calls refreshToken again with this continuation. No code here reads or writes
 * repository, savedRepository or spilledObject.
 */
package unnamed;

import com.navercorp.nid.oauth.domain.repository.OAuthRepository;
import com.navercorp.nid.oauth.domain.usecase.Login;

public final class RefreshTokenContinuation extends BaseContinuation {
    public Object spilledObject;
    public OAuthRepository repository;
    public Object value;
    public int label;
    public OAuthRepository savedRepository;
    public final Login login;

    public RefreshTokenContinuation(Login login, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.login = login;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return this.login.refreshToken(this);
    }
}
