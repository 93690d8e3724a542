/*
 * A composable lambda that renders the dialog's action buttons with its captured tag, label,
 * style, two click callbacks and modifier.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SseContentLambda implements Function2 {
    public final int classId;
    public final Function0 $onClickAbilityAction;
    public final Function0 $onLongClickAction;
    public final DialogButtonStyle $style;
    public final String $testTag;
    public final String $label;
    public final Modifier $modifier;

    /**
     * The int argument n is not stored; only n2 is kept, as classId.
     */
    public SseContentLambda(String s, String s2, DialogButtonStyle style, Function0 function0, Function0 function02, Modifier combinableContext, int n, int n2) {
        this.classId = n2;
        this.$testTag = s;
        this.$label = s2;
        this.$style = style;
        this.$onClickAbilityAction = function0;
        this.$onLongClickAction = function02;
        this.$modifier = combinableContext;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Both paths make the same call with the same arguments, so classId has no effect on the
        // output.
        switch (this.classId) {
            case 0:
                Composer composer = (Composer)object;
                // The flags passed to ActionButtons are derived from a fixed constant on each
                // call, so they never depend on the incoming argument.
                int n = ComposeUtils2.interleaveBits(196609);
                TdsDialogComponents.ActionButtons(this.$testTag, this.$label, this.$style, this.$onClickAbilityAction, this.$onLongClickAction, this.$modifier, composer, n);
                return Unit.INSTANCE;
        }
        Composer composer = (Composer)object;
        int n = ComposeUtils2.interleaveBits(196609);
        TdsDialogComponents.ActionButtons(this.$testTag, this.$label, this.$style, this.$onClickAbilityAction, this.$onLongClickAction, this.$modifier, composer, n);
        return Unit.INSTANCE;
    }
}
