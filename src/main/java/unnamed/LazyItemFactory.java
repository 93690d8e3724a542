/*
 * Bundles what a lazy list needs for one group of items: selectors for each item's key and type,
 * its content and a composable scope. It exposes the two selectors through LazyItemKeyProvider.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LazyItemFactory implements LazyItemKeyProvider {
    public final Function1 keySelector;
    public final Function2 content;
    public final Function1 typeSelector;
    public final ComposableLambda scope;

    public LazyItemFactory(final Function1 keySelector, final Function2 content, final Function1 typeSelector, final ComposableLambda scope) {
        super();
        this.keySelector = keySelector;
        this.content = content;
        this.typeSelector = typeSelector;
        this.scope = scope;
    }

    /**
     * Returns the selector exactly as passed to the constructor, without wrapping or a null check.
     */
    @Override
    public final Function1 getKey() {
        return this.keySelector;
    }

    @Override
    public final Function1 getType() {
        return this.typeSelector;
    }

}
