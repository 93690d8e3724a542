/*
 * Supplies the Compose content of a hosting fragment in two layers. The type 0 instance wraps a
 * remembered type 1 instance in the app theme. The type 1 instance reads the fragment's arguments
 * and view model and draws MediaUtils.AuthGateScreen. Both run the usual skip check on the changed
 * Integer. Every fragment argument is optional: a missing one falls back to an empty string,
 * false, a new AuthGate or null.
 */
package unnamed;
import androidx.compose.runtime.Composer;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.ralromex.core.domain.authgate.model.AuthGate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FragmentContentLambda implements Function2 {
    // 0 wraps the screen in the theme, any other value draws the screen.
    public final int type;
    public final ComposeHostFragment2 fragment;

    public FragmentContentLambda(ComposeHostFragment2 composeHostFragment2, int i) {
        this.type = i;
        this.fragment = composeHostFragment2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.type;
        ComposeHostFragment2 composeHostFragment2 = this.fragment;
        boolean z = false;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // The inner lambda is cached under the fixed key -1746613509, so
                    // recompositions of this group can reuse the same content object handed to the
                    // theme.
                    TypographyLocals.Theme(null, null, null, ComposeUiUtils.rememberCachedComposableLambda(-1746613509, new FragmentContentLambda(composeHostFragment2, 1), composer), composer, 3072);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    // requireActivity throws if the fragment is not attached, so this body may run
                    // only while the fragment belongs to an activity.
                    FragmentManager supportFragmentManager = composeHostFragment2.requireActivity().getSupportFragmentManager();
                    supportFragmentManager.getClass();
                    Bundle arguments = composeHostFragment2.getArguments();
                    // A missing bundle or key gives an empty URL rather than null.
                    String string = arguments != null ? arguments.getString("channelUrl") : null;
                    if (string == null) {
                        string = "";
                    }
                    Bundle arguments2 = composeHostFragment2.getArguments();
                    boolean z2 = arguments2 != null && arguments2.getBoolean("IS_LARGE_SCREEN");
                    Bundle arguments3 = composeHostFragment2.getArguments();
                    // A missing bundle or value falls back to a freshly built AuthGate, so the
                    // screen always receives one.
                    AuthGate authGate = arguments3 != null ? androidx.core.os.BundleCompat.getParcelable(arguments3, "KEY_AUTH_GATE", AuthGate.class) : null;
                    if (authGate == null) {
                        authGate = new AuthGate();
                    }
                    AuthGate authGate2 = authGate;
                    PlaylistStore playlistStore = composeHostFragment2.viewModel.getValue();
                    kotlinx.coroutines.flow.Flow castConnected = ChromecastHolder.castConnected;
                    Bundle arguments4 = composeHostFragment2.getArguments();
                    if (arguments4 != null && arguments4.getBoolean("IS_CHROMECAST_ON")) {
                        z = true;
                    }
                    // The cast state is collected as Compose state: it starts from the boolean
                    // fragment argument until castConnected emits, and the screen recomposes when
                    // the connection changes.
                    boolean booleanValue = ((Boolean) androidx.compose.runtime.SnapshotStateKt.collectAsState(castConnected, z, null, composer2, 0, 2).getValue()).booleanValue();
                    Bundle arguments5 = composeHostFragment2.getArguments();
                    // Program code and title stay null when absent and reach AuthGateScreen as
                    // null.
                    String string2 = arguments5 != null ? arguments5.getString("KEY_PROGRAM_CODE") : null;
                    Bundle arguments6 = composeHostFragment2.getArguments();
                    String string3 = arguments6 != null ? arguments6.getString("KEY_PROGRAM_TITLE") : null;
                    // The action DispatchingAction2 with 14 is rebuilt only when the fragment
                    // instance changes or nothing is remembered yet, so recompositions pass the
                    // same Function0.
                    boolean changed = composer2.changed(composeHostFragment2);
                    Object remembered = composer2.rememberedValue();
                    if (changed || remembered == Composer.Companion.getEmpty()) {
                        remembered = new DispatchingAction2(composeHostFragment2, 14);
                        composer2.updateRememberedValue(remembered);
                    }
                    MediaUtils.AuthGateScreen(z2, booleanValue, supportFragmentManager, string, authGate2, (Function0) remembered, playlistStore, null, string2, string3, composer2, 2097152);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
