/*
 * Builds two UserApi clients from two different lazily supplied config holders and fetches the
 * shared session holder, storing all three in final fields. Each value is checked with getClass
 * before use, so a null from any source fails at construction rather than later.
 */
package unnamed;

import com.kakao.sdk.user.UserApi;

public final class UserApiProvider {
    /**
     * API_SCOPE is produced from its initializer only when its value is first requested.
     */
    public static final LazyValue3 API_SCOPE = LazyFactory.of(ParamProvider.apiScopeInitializer);
    public final UserApi userApi;
    public final UserApi legacyUserApi;
    public final SessionHolder2 authSession;

    public UserApiProvider() {
        LazyValue3 configHolder$delegate = ConfigHolders.DELEGATE;
        Object instance = ((ConfigHolder2) ThemeTokens.primary.getValue()).create(UserApi.class);
        instance.getClass();
        UserApi primaryApi = (UserApi) instance;
        Object instance2 = ((ConfigHolder2) ThemeTokens.tertiary.getValue()).create(UserApi.class);
        instance2.getClass();
        UserApi legacyApi = (UserApi) instance2;
        LazyValue3 sessionHolder$delegate = SessionHolder2.LAZY_INSTANCE;
        SessionHolder2 session = (SessionHolder2) sessionHolder$delegate.getValue();
        session.getClass();

        this.userApi = primaryApi;
        this.legacyUserApi = legacyApi;
        this.authSession = session;
    }
}
