package unnamed;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Modifier;

/**
 * RowScope.weight for the compiled rows, which reach it through the row scope's single instance
 * as Compose's inlined Row content does.
 */
public final class RowScopes {
    private RowScopes() {
    }

    public static Modifier weight(Modifier modifier, float weight, boolean fill) {
        return RowScopeInstance.INSTANCE.weight(modifier, weight, fill);
    }

    public static Modifier align(Modifier modifier, androidx.compose.ui.Alignment.Vertical alignment) {
        return RowScopeInstance.INSTANCE.align(modifier, alignment);
    }

    public static Modifier weight(Modifier modifier, float weight) {
        return weight(modifier, weight, true);
    }
}
