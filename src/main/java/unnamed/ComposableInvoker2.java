/*
 * An eight-argument composable lambda that casts its arguments and works out which of them
 * changed. It then either calls ComposableHelpers.render or skips to the group end, returning Unit
 * in both cases.
 */
package unnamed;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ComposableInvoker2 implements EightArgFunction {
    @Override
    public final Object invoke(Object scopeArg, Object textArg, Object flagArg, Object paramsArg, Object contentArg, Object callbackArg, Object composerArg, Object changedArg) {
        String str = (String) textArg;
        boolean booleanValue = (Boolean) flagArg;
        ContentParams contentParams = (ContentParams) paramsArg;
        kotlin.jvm.functions.Function3 actionContent = (kotlin.jvm.functions.Function3) contentArg;
        Function0 function = (Function0) callbackArg;
        Composer composer = (Composer) composerArg;
        int intValue = (Integer) changedArg;
        BlurModifier companion = BlurModifier.INSTANCE;
        // Collects the per-argument change flags into the bit mask passed on to the content.
        int i = (intValue & 6) == 0 ? intValue | (composer.changed(companion) ? 4 : 2) : intValue;
        // Each argument owns a 3-bit slot from bit 1 upward. A slot the caller left at 0 gets 4,
        // shifted into place, when the value changed, and 2 when it did not.
        if ((intValue & 48) == 0) {
            i |= composer.changed(str) ? 32 : 16;
        }
        if ((intValue & 384) == 0) {
            i |= composer.changed(booleanValue) ? 256 : 128;
        }
        if ((intValue & 3072) == 0) {
            i |= composer.changed(contentParams) ? 2048 : 1024;
        }
        if ((intValue & 24576) == 0) {
            i |= composer.changedInstance(actionContent) ? 16384 : 8192;
        }
        if ((196608 & intValue) == 0) {
            i |= composer.changedInstance(function) ? 131072 : 65536;
        }
        // The body is skipped only when every slot under mask 599187 carries its unchanged bit and
        // bit 0 is clear; a changed str, for example, leaves bit 4 clear, so render runs.
        if (composer.shouldExecute((i & 599187) != 599186, i & 1)) {
            // render takes the modifier fourth rather than first, so the flags are rearranged to
            // match: the str, flag and params slots move down one slot, the modifier slot moves to
            // bits 10 to 12, and the content and callback slots stay where they are.
            ComposableHelpers.render(str, booleanValue, contentParams, companion, actionContent, function, composer, (458752 & i) | ((i << 9) & 7168) | ((i >> 3) & 1022) | (57344 & i));
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
