/*
 * Renders one content block inside a weighted layout scope, picking the composable by the runtime
 * type of the held state: a schedule state, a bookmark, or an auth-gate function. The values given
 * to the constructor are captured once and passed unchanged to whichever SerializerFactory2 call
 * the state selects, and each branch uses only its own subset of the callbacks. The third invoke
 * argument carries Compose change flags, which decide whether the block runs or is skipped.
 */
package unnamed;
import androidx.compose.runtime.Composer;

import com.ralromex.core.domain.authgate.model.AuthGate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AuthGateRenderer implements ComposableBlock {
    public final BookmarkSource2 state;
    public final boolean isEnabled;
    public final boolean isVisible;
    public final ScheduleUiState navigator;
    public final Function1 onResult;
    public final BookmarkUiState2 session;
    public final Function1 onEvent;
    public final AuthGate authGate;
    public final Function1 onDismiss;
    public final Function0 onClose;

    public AuthGateRenderer(BookmarkSource2 state, boolean isEnabled, boolean isVisible, ScheduleUiState navigator, Function1 onResult, BookmarkUiState2 session, Function1 onEvent, AuthGate authGate, Function1 onDismiss, Function0 onClose) {
        this.state = state;
        this.isEnabled = isEnabled;
        this.isVisible = isVisible;
        this.navigator = navigator;
        this.onResult = onResult;
        this.session = session;
        this.onEvent = onEvent;
        this.authGate = authGate;
        this.onDismiss = onDismiss;
        this.onClose = onClose;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        WeightModifier layoutWeightElement = (WeightModifier) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();

        // Fails at once with NullPointerException on a null scope, before any composition work.
        layoutWeightElement.getClass();

        // Example: flags 16 give 16 & 17 = 16, so false is passed and the composer may skip; flags
        // 17 or 0 pass true.
        if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {

                BookmarkSource2 accessInfoState = (BookmarkSource2) this.state;
                // Each branch opens its own replace group with a distinct key, so a change of
                // state type replaces the earlier content's slots instead of reusing them.
                if (accessInfoState instanceof ScheduleState) {
                    composer.startReplaceGroup(-130955386);
                    SerializerFactory2.scheduleContent((ScheduleState) accessInfoState, this.isEnabled, this.isVisible, this.navigator, this.onResult, composer, 4096);
                    composer.endReplaceGroup();
                } else if (accessInfoState instanceof Bookmark) {
                    composer.startReplaceGroup(-130945658);
                    SerializerFactory2.bookmarkContent((Bookmark) accessInfoState, this.isEnabled, this.isVisible, this.session, this.onEvent, composer, 4096);
                    composer.endReplaceGroup();
                } else if (accessInfoState instanceof OpenAppFunction) {
                    composer.startReplaceGroup(-130936105);
                    SerializerFactory2.authGateContent((OpenAppFunction) accessInfoState, this.authGate, this.onDismiss, this.onClose, composer, 0);
                    composer.endReplaceGroup();
                } else {
                    // A state of any other type ends composition by throwing what
                    // configureAndCreate builds.
                    throw MessageBuilderKt.configureAndCreate(-130957082, composer, false);
                }

        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
