/*
 * Base MeasurePolicy whose four intrinsic-size queries always throw IllegalStateException with the
 * stored message, leaving measure to subclasses. Any parent that asks a node using it for its
 * intrinsic width or height fails at that call.
 */
package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;
import java.util.List;

public abstract class UnsupportedIntrinsicsPolicy implements androidx.compose.ui.layout.MeasurePolicy {
    public final String message;

    public UnsupportedIntrinsicsPolicy(String message) {
        this.message = message;
    }

    @Override
    public final int minIntrinsicWidth(androidx.compose.ui.layout.IntrinsicMeasureScope scope, List list, int i) {
        // toString on a String returns the string itself; a null message would throw
        // NullPointerException here instead.
        throw new IllegalStateException(this.message.toString());
    }

    @Override
    public final int minIntrinsicHeight(androidx.compose.ui.layout.IntrinsicMeasureScope scope, List list, int i) {
        throw new IllegalStateException(this.message.toString());
    }

    @Override
    public final int maxIntrinsicWidth(androidx.compose.ui.layout.IntrinsicMeasureScope scope, List list, int i) {
        throw new IllegalStateException(this.message.toString());
    }

    @Override
    public final int maxIntrinsicHeight(androidx.compose.ui.layout.IntrinsicMeasureScope scope, List list, int i) {
        throw new IllegalStateException(this.message.toString());
    }
}
