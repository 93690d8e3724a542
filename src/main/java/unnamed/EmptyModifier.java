package unnamed;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Identity element for modifier combination.
 */
public final class EmptyModifier implements CombinableContext {
    public static final EmptyModifier INSTANCE = new EmptyModifier();
    /** The served empty modifier, for the callers that pass it to Compose. */
    public static final Modifier instance = Modifier.Companion;

    @Override
    public final boolean any(Function1 predicate) {
        // False because there are no elements.
        return false;
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        return initial;
    }

    @Override
    public final CombinableContext plus(CombinableContext other) {
        // Combining with the empty modifier yields the other modifier unchanged.
        return other;
    }

    @Override
    public final String toString() {
        return "Modifier";
    }
}
