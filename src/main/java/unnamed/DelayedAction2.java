/*
 * A no-argument callback that carries a scheduler and its arguments, and forwards them to
 * DelayScheduler.execute when it runs. Each invocation passes the same block, override, start time
 * and layout direction captured at construction.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelayedAction2
implements Function0 {
    public final DelayScheduler state;
    public final Function0 block;
    public final OverrideSpec override;
    public final long startTime;
    /**
     * Despite its name, this field holds a LayoutDirection and is passed as execute's last
     * argument.
     */
    public final LayoutDirection executedCount;

    public DelayedAction2(DelayScheduler scheduler, Function0 function0, OverrideSpec overrideSpec, long l, LayoutDirection layoutDirection) {
        this.state = scheduler;
        this.block = function0;
        this.override = overrideSpec;
        this.startTime = l;
        this.executedCount = layoutDirection;
    }

    @Override
    public final Object invoke() {
        this.state.execute(this.block, this.override, this.startTime, this.executedCount);
        return Unit.INSTANCE;
    }
}
