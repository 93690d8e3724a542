/*
 * Creates one of many objects on demand through Function0, choosing the branch by the factoryType
 * given at construction. Cases 0 to 11 and 14 return Unit. The other cases build a cancelled
 * coroutine scope, a keystore key spec, encrypted preferences, OAuth and profile use cases,
 * repositories from NidServiceLocator, a stored cache entry or a secret key. Each call to invoke()
 * runs its branch again, so the branches that use new return a fresh object every time. Any
 * factoryType above 28 or below 0 falls to the secret-key branch.
 */
package unnamed;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;

import com.navercorp.nid.NidOAuth;
import com.navercorp.nid.NidServiceLocator;
import com.navercorp.nid.core.data.datastore.NidDataMigrationManager;
import com.navercorp.nid.core.data.datastore.NidKeyStoreManager;
import com.navercorp.nid.core.data.datastore.NidOAuthLocalDataSource;
import com.navercorp.nid.core.log.NidLog;
import com.navercorp.nid.oauth.activity.NidOAuthBridgeActivity;
import com.navercorp.nid.oauth.domain.repository.OAuthRepository;
import com.navercorp.nid.oauth.domain.usecase.Disconnect;
import com.navercorp.nid.oauth.domain.usecase.GetClientInfo;
import com.navercorp.nid.oauth.domain.usecase.GetOAuthInfo;
import com.navercorp.nid.oauth.domain.usecase.Login;
import com.navercorp.nid.oauth.domain.usecase.Logout;
import com.navercorp.nid.oauth.domain.usecase.SetUpOAuthInfo;
import com.navercorp.nid.oauth.viewModel.NidOAuthBridgeViewModel;
import com.navercorp.nid.profile.domain.repository.UserProfileRepository;
import com.navercorp.nid.profile.domain.usecase.FetchUserProfile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SingletonFactory implements Function0 {

    /**
     * Selects the branch in invoke() and stays fixed for the object's lifetime.
     */
    public final int factoryType;

    public SingletonFactory(int index) {
        this.factoryType = index;
    }

    @Override
    public final Object invoke() {
        switch (this.factoryType) {
            case 0: {
                return Unit.INSTANCE;
            }
            case 1: {
                return Unit.INSTANCE;
            }
            case 2: {
                return Unit.INSTANCE;
            }
            case 3: {
                return Unit.INSTANCE;
            }
            case 4: {
                return Unit.INSTANCE;
            }
            case 5: {
                return Unit.INSTANCE;
            }
            case 6: {
                return Unit.INSTANCE;
            }

            case 7: {
                return Unit.INSTANCE;
            }

            case 8: {
                return Unit.INSTANCE;
            }

            case 9: {
                return Unit.INSTANCE;
            }

            case 10: {
                return Unit.INSTANCE;
            }

            case 11: {
                return Unit.INSTANCE;
            }

            case 12: {
                // The scope's job is cancelled before the scope is returned.
                lk2 owner = ClipModifiers.createCoroutineScope(kotlin.coroutines.h.a);
                ClipModifiers.cancelScopeJob(owner, null);
                return owner;
            }

            case 13: {
                return androidx.compose.runtime.d.j(Boolean.FALSE);
            }

            case 14: {
                return Unit.INSTANCE;
            }

            case 15: {
                Context context = NidOAuth.INSTANCE.getApplicationContext().getApplicationContext();
                // Asks for a 256-bit key for GCM with no padding, under a fixed master key alias.
                KeyGenParameterSpec keyGenParameterSpec = new KeyGenParameterSpec.Builder("_androidx_security_master_key_", 3)
                        .setBlockModes("GCM").setEncryptionPaddings("NoPadding").setKeySize(256).build();
                EncryptionKey owner2 = null;
                if (keyGenParameterSpec != null) {
                    // EncryptionKey pairs the alias returned by KeyAliases with the spec it came
                    // from.
                    String masterKeyAlias = KeyAliases.aliasOf(keyGenParameterSpec);
                    owner2 = new EncryptionKey(masterKeyAlias, keyGenParameterSpec);
                } else {
                    CoroutineErrors.fail("KeyGenParameterSpec was null after build() check");
                }
                return owner2;
            }

            case 16: {
                try {
                    // The preferences file is opened with the alias of the EncryptionKey held by
                    // NidDataMigrationManager.
                    return EncryptedPrefs.create(NidOAuth.INSTANCE.getApplicationContext(),
                            "NaverOAuthLoginEncryptedPreferenceData",
                            ((EncryptionKey) NidDataMigrationManager.a.getValue()).alias);
                } catch (Exception e) {
                    // The failure is logged and then rethrown, so callers still see the exception.
                    NidLog.e("NidDataMigrationManager", "Failed to create EncryptedSharedPreferences: " + e.getMessage());
                    throw e;
                }
            }

            case 17: {
                // Cases 17, 20, 21, 23 and 24 wrap the OAuth repository held by NidOAuth; case 22
                // wraps the profile repository held there instead.
                OAuthRepository value = (OAuthRepository) NidOAuth.a.getValue();
                return new SetUpOAuthInfo(value);
            }

            case 18: {
                NidOAuth nidOAuth = NidOAuth.INSTANCE;
                // Cases 18, 19 and 27 return repositories straight from NidServiceLocator; the
                // local NidOAuth variables are never used.
                return NidServiceLocator.INSTANCE.provideOAuthRepository();
            }

            case 19: {
                NidOAuth nidOAuth2 = NidOAuth.INSTANCE;
                return NidServiceLocator.INSTANCE.provideUserProfileRepository();
            }

            case 20: {
                OAuthRepository value = (OAuthRepository) NidOAuth.a.getValue();
                return new Logout(value);
            }

            case 21: {
                OAuthRepository value = (OAuthRepository) NidOAuth.a.getValue();
                return new Disconnect(value);
            }

            case 22: {
                UserProfileRepository value = (UserProfileRepository) NidOAuth.b.getValue();
                return new FetchUserProfile(value);
            }

            case 23: {
                OAuthRepository value = (OAuthRepository) NidOAuth.a.getValue();
                return new GetClientInfo(value);
            }

            case 24: {
                OAuthRepository value = (OAuthRepository) NidOAuth.a.getValue();
                return new GetOAuthInfo(value);
            }

            case 25: {
                NidOAuthBridgeActivity.Companion companion = NidOAuthBridgeActivity.Companion;
                // Cases 25 and 26 build their use case around a repository fetched from
                // NidServiceLocator on each call, not the one held by NidOAuth.
                OAuthRepository oAuthRepository = NidServiceLocator.INSTANCE.provideOAuthRepository();
                return new SetUpOAuthInfo(oAuthRepository);
            }

            case 26: {
                NidOAuthBridgeViewModel.Companion companion2 = NidOAuthBridgeViewModel.Companion;
                OAuthRepository oAuthRepository = NidServiceLocator.INSTANCE.provideOAuthRepository();
                return new Login(oAuthRepository);
            }

            case 27: {
                return NidServiceLocator.INSTANCE.provideOAuthRepository();
            }

            case 28: {
                NidOAuthLocalDataSource source = NidOAuthLocalDataSource.INSTANCE;
                Context context3 = NidOAuth.INSTANCE.getApplicationContext();
                // Reads the stored entry for the application context through
                // NidOAuthLocalDataSource.
                return (CacheEntry4) NidOAuthLocalDataSource.c.a(context3, NidOAuthLocalDataSource.a[0]);
            }

            default: {
                // Every value outside 0 to 28 returns the secret key that NidKeyStoreManager keeps
                // under a fixed alias.
                return NidKeyStoreManager.INSTANCE.getOrCreateSecretKey("DataStoreSecretKey", NidOAuthLocalDataSource.b);
            }
        }
    }
}
