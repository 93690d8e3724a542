/*
 * Measures a layout by running a stored block against one of two scopes held in a shared
 * LayoutNodeState. It first copies layout direction, density and font scale from the measure scope
 * into the primary scope. Outside lookahead, when the state's owner has a secondary, the block
 * runs in the secondary scope; otherwise it runs in the primary scope. The chosen scope's count
 * goes into a DelegatingTask tagged 0 for the secondary scope or 1 for the primary scope.
 */
package unnamed;

import androidx.compose.ui.layout.MeasureScope;

import androidx.compose.ui.layout.MeasureResult;
import java.util.List;

import kotlin.jvm.functions.Function2;

public final class LayoutMeasurePolicy extends UnsupportedIntrinsicsPolicy
{
    public final Function2 block;
    public final LayoutNodeState state;
    
    public LayoutMeasurePolicy(final LayoutNodeState state, final Function2 block, final String error) {
        super(error);
        this.state = state;
        this.block = block;
    }
    
    @Override
    public final MeasureResult measure(final MeasureScope searchFetcher, final List list, final long constraints) {
        final LayoutNodeState state = this.state;
        final ScopeState scope = state.primaryScope;
        scope.layoutDirection = searchFetcher.getLayoutDirection();
        scope.density = searchFetcher.density();
        scope.fontScale = searchFetcher.fontScale();
        final boolean lookingAhead = searchFetcher.isLookingAhead();
        final Function2 block = this.block;
        if (!lookingAhead && state.owner.secondary != null) {
            // The counter is reset before the block runs, so the value read afterwards reflects
            // only this measure pass.
            state.secondaryCount = 0;
            final MeasureResult measureResult = (MeasureResult)block.invoke((Object)state.secondaryScope, (Object)new MathUtils(constraints));
            final int secondaryCount = state.secondaryCount;
            return new DelegatingTask(measureResult, state, secondaryCount, measureResult, 0);
        }
        state.primaryCount = 0;
        final MeasureResult measureResult2 = (MeasureResult)block.invoke((Object)scope, (Object)new MathUtils(constraints));
        final int primaryCount = state.primaryCount;
        return new DelegatingTask(measureResult2, state, primaryCount, measureResult2, 1);
    }
}
