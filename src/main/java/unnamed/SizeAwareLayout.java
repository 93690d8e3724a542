/*
 * Layout node that publishes the incoming constraints to a state flow on every measure, then
 * measures its child and places it at the child's size. awaitSize suspends until
 * ActivityResolver.first yields a value from a Flow3 wrapper around that flow.
 */
package unnamed;

import androidx.compose.ui.layout.MeasureResult;
import kotlinx.coroutines.flow.MutableStateFlow;
public final class SizeAwareLayout implements MeasuringNode, SizeProvider {
    public final MutableStateFlow sizeState;

    public SizeAwareLayout() {
        long j = SizeDefaults.initial;
        // The flow starts with SizeDefaults.initial.
        this.sizeState = StateFlows.create(new MathUtils(j));
    }

    @Override
    public final MeasureResult measure(MeasureScope measureScope, MeasurableBox measurable, long constraints) {

        // The value published is the incoming constraints, wrapped in MathUtils, not the measured
        // size.
        MathUtils mathUtilsHoldIntSize = new MathUtils(constraints);

        MutableStateFlow mutableStateFlow = this.sizeState;
        mutableStateFlow.getClass();
        // The state is updated before the child is measured, so waiting callers see the new
        // constraints first.
        mutableStateFlow.updateState(null, mathUtilsHoldIntSize);

        LayoutNode places = measurable.measure(constraints);

        return MeasureScope.layout(measureScope, places.width, places.height, new PlacementAction(places, 4));
    }

    @Override
    public final Object awaitSize(SuspendContinuation continuation) {
        return ActivityResolver.first(new Flow3(this.sizeState, 5), continuation);
    }
}
