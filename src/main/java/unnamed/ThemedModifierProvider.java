/*
 * A composable modifier factory that builds a selectable modifier with indication styling. Inside
 * one composer group it remembers an interaction source, applies the style through TransformUtils,
 * and appends a SelectableElement carrying the stored flags, role and click callback. The
 * startGroup and endGroup calls must stay paired around this work.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.Role;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

public final class ThemedModifierProvider implements kotlin.jvm.functions.Function3 {

    public final IndicationStyle style;
    public final boolean isEnabled;
    public final boolean isVisible;
    public final Role interactionState;
    public final Function0 onClick;

    public ThemedModifierProvider(IndicationStyle style,
                                  boolean isEnabled,
                                  boolean isVisible,
                                  Role interactionState,
                                  Function0 onClick) {
        this.style = style;
        this.isEnabled = isEnabled;
        this.isVisible = isVisible;
        this.interactionState = interactionState;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object receiver, Object composer, Object changed) {
        Modifier modifier = (Modifier) receiver;
        ((Number) changed).intValue();
        ((Composer) composer).startGroup(-1525724089);

        // The empty marker from rememberedValue triggers creation through rememberNew; any other
        // stored value is reused as the interaction source.
        Object rememberedInteractionSource = ((Composer) composer).rememberedValue();
        if (rememberedInteractionSource == ComposerEmpty.DEFAULT_SPEC) {
            rememberedInteractionSource = StringBuilderHelper.rememberNew((Composer) composer);
        }

        InteractionSource interactionSource = (InteractionSource) rememberedInteractionSource;

        // The chain starts from Modifier.Companion, not from the receiver modifier, so anything
        // the receiver carried is not part of the result.
        Modifier m = Modifier.Companion;

        Modifier withStyle = TransformUtils.maybeTransform(m, interactionSource, style);

        // The same interaction source feeds both the style transform and the element, so both
        // observe the same interactions.
        Modifier result = withStyle.then(new SelectableElement(isEnabled, interactionSource,
                null, isVisible, interactionState, onClick));
        ((Composer) composer).endGroup(false);
        return result;
    }
}
