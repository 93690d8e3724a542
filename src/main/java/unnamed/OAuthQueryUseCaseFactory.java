/*
 * Lazy supplier that builds a fresh use case on each invoke. Both kinds take the repository
 * obtained from the builder's a.
 */
package unnamed;

import com.navercorp.nid.oauth.activity.NidOAuthQuery;
import com.navercorp.nid.oauth.domain.repository.OAuthRepository;
import com.navercorp.nid.oauth.domain.usecase.GetClientInfo;
import com.navercorp.nid.oauth.domain.usecase.GetOAuthInfo;

import kotlin.jvm.functions.Function0;

public final class OAuthQueryUseCaseFactory implements Function0 {
    public final int kind;
    public final NidOAuthQuery.Builder builder;

    public OAuthQueryUseCaseFactory(NidOAuthQuery.Builder builder, int i) {
        this.kind = i;
        this.builder = builder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        NidOAuthQuery.Builder builder = this.builder;
        // kind 0 selects GetClientInfo; every other value, negative ones included, selects
        // GetOAuthInfo.
        switch (i) {
            case 0:
                return new GetClientInfo((OAuthRepository) builder.a.getValue());
            default:
                return new GetOAuthInfo((OAuthRepository) builder.a.getValue());
        }
    }
}
