/*
 * Two constructors set variant by the order of their arguments. (String, Function0, int) gives
 * variant 1, which calls CoroutineContextHelper.ActionButton. (Function0, String, int) gives
 * variant 0, which calls PurchaseHistoryScreens.TalkErrorMessage. Both branches pass missing,
 * errorMessageResId and the result of ComposeUtils2.interleaveBits(earlyReturn | 1).
 */
package unnamed;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable restart lambda: calls one of two composables again with the stored arguments.
 */
public final class RenderLambda4 implements Function2 {
    public final int variant;
    public final Function0 errorMessageResId;
    public final int earlyReturn;
    public final String missing;

    public RenderLambda4(String missing, Function0 errorMessageResId, int earlyReturn) {
        this.variant = 1;
        this.missing = missing;
        this.errorMessageResId = errorMessageResId;
        this.earlyReturn = earlyReturn;
    }

    /**
     * The changed argument is unboxed but its value is never used. Both branches cast composerArg
     * to Composer and return Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer;
        switch(this.variant){
            case 0:
                composer = (Composer) composerArg;
                ((Integer) changed).intValue();
                // Bit 0 of earlyReturn is forced on before interleaveBits on every call, so the
                // stored value itself never changes.
                PurchaseHistoryScreens.TalkErrorMessage(ComposeUtils2.interleaveBits(this.earlyReturn | 1), composer, this.missing, this.errorMessageResId);
                return Unit.INSTANCE;
            default:
                composer = (Composer) composerArg;
                ((Integer) changed).intValue();
                CoroutineContextHelper.ActionButton(ComposeUtils2.interleaveBits(this.earlyReturn | 1), composer, this.missing, this.errorMessageResId);
                return Unit.INSTANCE;
        }
    }

    public RenderLambda4(Function0 errorMessageResId, String missing, int earlyReturn) {
        this.variant = 0;
        this.errorMessageResId = errorMessageResId;
        this.missing = missing;
        this.earlyReturn = earlyReturn;
    }
}
