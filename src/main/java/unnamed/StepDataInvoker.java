/*
 * Deferred call into StepData's static helpers: invoke passes the stored index and data to f when
 * mode is 0, to b when mode is 1, and to g for any other mode, then returns that result.
 */
package unnamed;

import com.braze.ui.actions.brazeactions.steps.StepData;

import kotlin.jvm.functions.Function0;

public final class StepDataInvoker implements Function0 {

    public final int mode;
    public final int index;
    public final StepData data;

    /**
     * Arguments arrive as index, data, mode, not in field order.
     */
    public StepDataInvoker(int index, StepData stepData, int mode) {
        this.mode = mode;
        this.index = index;
        this.data = stepData;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return StepData.f(this.index, this.data);
            case 1:
                return StepData.b(this.index, this.data);
            default:
                return StepData.g(this.index, this.data);
        }
    }
}
