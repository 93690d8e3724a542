/*
 * Supplier of an OAuth use case built around the builder's repository: variant 0 yields
 * GetOAuthInfo, and any other value yields GetClientInfo.
 */
package unnamed;

import com.navercorp.nid.oauth.activity.NidOAuthIntent;
import com.navercorp.nid.oauth.domain.repository.OAuthRepository;
import com.navercorp.nid.oauth.domain.usecase.GetClientInfo;
import com.navercorp.nid.oauth.domain.usecase.GetOAuthInfo;

import kotlin.jvm.functions.Function0;

public final class OAuthUseCaseFactory implements Function0 {
    public final int variant;
    public final NidOAuthIntent.Builder builder;

    public OAuthUseCaseFactory(final NidOAuthIntent.Builder builder, final int variant) {
        this.variant = variant;
        this.builder = builder;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                // Each call builds a new use case around the repository obtained from
                // builder.a.getValue().
                return new GetOAuthInfo((OAuthRepository)this.builder.a.getValue());
            }
            default: {
                return new GetClientInfo((OAuthRepository)this.builder.a.getValue());
            }
        }
    }
}
