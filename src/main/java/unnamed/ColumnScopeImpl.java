package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;

/** Compose's single ColumnScope instance, which the compiled columns hand to their content. */
public final class ColumnScopeImpl {
    public static final ColumnScope INSTANCE = ColumnScopeInstance.INSTANCE;

    private ColumnScopeImpl() {
    }
}
