/*
 * A Function0 whose invoke result is chosen by the index fixed at construction. Each index builds
 * or fetches one object: a Login use case, an OAuth repository, an OnBoardingState, an
 * OverscrollConfiguration, a PathMeasure holder, or the result of a static call on
 * NotificationTrampolineActivity, PackageUtils or PermissionUtils. Several cases only read a
 * static field and return a constant (TRUE, FALSE, null or Unit), so invoking them causes that
 * field's class to initialise.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableSharedFlow;
import androidx.compose.foundation.OverscrollConfiguration;
import androidx.compose.runtime.ProvidableCompositionLocal;
import android.graphics.PathMeasure;

import com.braze.push.NotificationTrampolineActivity;
import com.braze.support.PackageUtils;
import com.braze.support.PermissionUtils;
import com.navercorp.nid.NidServiceLocator;
import com.navercorp.nid.oauth.NidOAuthLogin;
import com.navercorp.nid.oauth.domain.usecase.Login;
import com.ralromex.onboarding.host.OnBoardingLoginActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DefaultConfigFactory implements Function0 {
    public final int index;

    /**
     * Any int is accepted; values outside 0 to 28 reach the default branch.
     */
    public DefaultConfigFactory(int i) {
        this.index = i;
    }

    // The arguments are not kept; this form always selects case 24.
    public DefaultConfigFactory(ScreenModel owner, androidx.compose.runtime.MutableState first, androidx.compose.runtime.MutableState second) {
        this.index = 24;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // Reads the Companion field first, which initialises NidOAuthLogin, then wraps the
                // repository from NidServiceLocator in a Login use case; case 1 returns that
                // repository unwrapped.
                NidOAuthLogin.Companion companion = NidOAuthLogin.Companion;
                return new Login(NidServiceLocator.INSTANCE.provideOAuthRepository());
            case 1:
                return NidServiceLocator.INSTANCE.provideOAuthRepository();
            case 2:
                return NotificationTrampolineActivity.a();
            case 3:
                return NotificationTrampolineActivity.c();
            case 4:
                return NotificationTrampolineActivity.g();
            case 5:
                return NotificationTrampolineActivity.f();
            case 6:
                return NotificationTrampolineActivity.e();
            case 7:
                return NotificationTrampolineActivity.b();
            case 8:
                return new OnBoardingState();
            case 9:
                return new OverscrollConfiguration();
            case 10:
                return PackageUtils.a();
            case 11:
                // Cases 11, 21, 23, 24 and 27 each read one static field, forcing its class to
                // initialise, and return a fixed value instead of the field.
                AdPlayerMapper defaultConfig = ComposeHelpers2.defaultConfig;
                return Boolean.TRUE;
            case 12:
                return new PathMeasureHolder(new PathMeasure());
            case 13:
                return PermissionUtils.l();
            case 14:
                return PermissionUtils.a();
            case 15:
                return PermissionUtils.e();
            case 16:
                return PermissionUtils.k();
            case 17:
                return PermissionUtils.j();
            case 18:
                return PermissionUtils.i();
            case 19:
                return PermissionUtils.g();
            case 20:
                return PermissionUtils.d();
            case 21:
                AdPlayerMapper lazyInstance = LazyHolder.instance;
                return null;
            case 22:
                CoroutineDispatcher coroutineDispatcher = AppConstants.defaultLogLevel;
                // Returns the dispatcher provider instance, not the log level read just before it.
                return DispatcherProvider.instance;
            case 23:
                ProvidableCompositionLocal providableCompositionLocal = TextInputSessionKt.textInputSessionState;
                return null;
            case 24:
                MutableSharedFlow chromecastState = ZoaActions.instance;
                return Boolean.FALSE;
            case 25:
                // Cases 25, 26 and 28 return Unit with no other work.
                return Unit.INSTANCE;
            case 26:
                return Unit.INSTANCE;
            case 27:
                AdPlayerMapper stateInstance = StateHolder.instance;
                return null;
            case 28:
                return Unit.INSTANCE;
            default:
                // Reached by index 29 or higher and by any negative index, such as -1; it reads
                // the sports list and returns Unit.
                List list = PlayerFragment.SUPPORTED_SPORTS_TYPES;
                return Unit.INSTANCE;
        }
    }
}
