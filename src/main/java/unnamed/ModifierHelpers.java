/*
 * Holds an AdPlayerMapper built once at class load, plus two helpers that pad only the bottom edge
 * by the dp value read for EmptyFlowHolder.BOTTOM_INSET, leaving the other three edges at zero.
 */
package unnamed;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import java.util.Objects;

public abstract class ModifierHelpers {
    public static final AdPlayerMapper mapper;

    static {
        ProviderLambda3 provider = new ProviderLambda3(21);
        mapper = new AdPlayerMapper(provider);
    }

    public static final Padding paddingValues(Composer composer) {
        return ComposeWidgets.paddingOfOptional(0.0F, 0.0F, 0.0F,
                ((DpValue) androidx.compose.runtime.d.b(EmptyFlowHolder.BOTTOM_INSET, composer).getValue()).value, 7);
    }

    /**
     * Applies the same bottom padding to an existing modifier instead of returning padding values;
     * a null modifier is rejected.
     */
    public static final Modifier paddingModifier(Composer composer, Modifier modifier) {
        Objects.requireNonNull(modifier);
        return ComposeWidgets.withOptionalPaddingEdges(modifier, 0.0F, 0.0F, 0.0F,
                ((DpValue) androidx.compose.runtime.d.b(EmptyFlowHolder.BOTTOM_INSET, composer).getValue()).value, 7);
    }
}
