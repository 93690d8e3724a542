/*
 * Invokes a dismiss callback when movement is reported: defaultLongRange calls the stored callback
 * with Unit when the float read from source0's low half is non-zero, and returns 0 in every case.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;
import kotlin.Unit;

public final class FlingDismissConnection implements EmptyDataSource {

    public final DismissCallback onDismiss;

    public FlingDismissConnection(DismissCallback dismiss) {
        Orientation orientation = Orientation.Vertical;
        this.onDismiss = dismiss;
    }

    @Override
    public final long defaultLongRange(int type, long source0, long source1) {
        Orientation orientation = Orientation.Vertical;
        Orientation orientation1 = Orientation.Vertical;
        // The low 32 bits hold the vertical component.
        if(Float.intBitsToFloat((int)(source0 & 0xFFFFFFFFL)) != 0f) {
            this.onDismiss.invoke(Unit.INSTANCE);
        }

        return 0L;
    }
}
