/*
 * Compose restart lambda that calls AuthGateComponents.AuthGateContent again with exactly the
 * arguments captured from an earlier call. The composer arrives as the first argument, the second
 * argument is ignored, and Unit is returned.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import com.ralromex.core.domain.authgate.model.RawAuthGateAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RequestRunnable implements Function2 {


    /**
     * Captured arguments, stored unchanged and passed back in the same order as the
     * AuthGateContent parameters.
     */
    public final AuthGateState state;
    public final Function0 firstCallback;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final boolean fourthFlag;
    public final boolean fifthFlag;
    public final RawAuthGateAction action;
    public final Function1 actionCallback;
    public final Function2 resultCallback;
    public final Function0 secondCallback;
    public final boolean sixthFlag;
    public final Function0 thirdCallback;
    public final Modifier modifier;
    /**
     * changed and changedExtra are the caller's bit masks saying which arguments changed; two ints
     * are needed because sixteen parameters do not fit in one mask.
     */
    public final int changed;
    public final int changedExtra;

    public RequestRunnable(AuthGateState state, Function0 firstCallback, boolean firstFlag, boolean secondFlag, boolean thirdFlag, boolean fourthFlag, boolean fifthFlag, RawAuthGateAction action, Function1 actionCallback, Function2 resultCallback, Function0 secondCallback, boolean sixthFlag, Function0 thirdCallback, Modifier modifier, int changed, int changedExtra) {
        this.state = state;
        this.firstCallback = firstCallback;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.fourthFlag = fourthFlag;
        this.fifthFlag = fifthFlag;
        this.action = action;
        this.actionCallback = actionCallback;
        this.resultCallback = resultCallback;
        this.secondCallback = secondCallback;
        this.sixthFlag = sixthFlag;
        this.thirdCallback = thirdCallback;
        this.modifier = modifier;
        this.changed = changed;
        this.changedExtra = changedExtra;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The low bit of changed is set before conversion, the Compose marker that forces a
        // restarted group to recompose; changedExtra is converted without it because that bit
        // lives only in the first mask.
        int updatedChanged = ComposeUtils2.updateChangedFlags(this.changed | 1);
        int updatedChangedExtra = ComposeUtils2.updateChangedFlags(this.changedExtra);
        AuthGateComponents.AuthGateContent(this.state, this.firstCallback, this.firstFlag, this.secondFlag, this.thirdFlag, this.fourthFlag, this.fifthFlag, this.action, this.actionCallback, this.resultCallback, this.secondCallback, this.sixthFlag, this.thirdCallback, this.modifier, composer, updatedChanged, updatedChangedExtra);
        return Unit.INSTANCE;
    }
}
