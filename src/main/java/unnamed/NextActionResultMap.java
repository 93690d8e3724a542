/*
 * Maps each NextAction.Result.Value ordinal to a case number from 1 to 3 for use in switch
 * statements. Constants not listed keep 0. Each write catches NoSuchFieldError, so a constant
 * missing at runtime leaves its slot at 0 instead of failing class initialisation.
 */
package unnamed;

import com.ralromex.core.webkit.js.model.NextAction;

public abstract class NextActionResultMap {
    public static final int[] $SwitchMap$com$tving$core$webkit$js$model$NextAction$Result$Value;

    static {
        int[] iArr = new int[NextAction.Result.Value.values().length];
        $SwitchMap$com$tving$core$webkit$js$model$NextAction$Result$Value = iArr;
        try {
            iArr[NextAction.Result.Value.RELOAD.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$tving$core$webkit$js$model$NextAction$Result$Value[NextAction.Result.Value.RELOAD_AND_PLAY.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            $SwitchMap$com$tving$core$webkit$js$model$NextAction$Result$Value[NextAction.Result.Value.UNKNOWN.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
    }
}
