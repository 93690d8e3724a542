package unnamed;

import java.util.List;

/**
 * Each of the four intrinsic size queries always throws with the given message, so callers must
 * not request intrinsic measurements.
 */
public abstract class UnsupportedIntrinsicsPolicy implements w98 {
    public final String message;

    public UnsupportedIntrinsicsPolicy(String message) {
        this.message = message;
    }

    @Override
    public final int a(cc6 scope, List list, int i) {
        throw new IllegalStateException(this.message.toString());
    }

    @Override
    public final int c(cc6 scope, List list, int i) {
        throw new IllegalStateException(this.message.toString());
    }

    @Override
    public final int d(cc6 scope, List list, int i) {
        throw new IllegalStateException(this.message.toString());
    }

    @Override
    public final int e(cc6 scope, List list, int i) {
        throw new IllegalStateException(this.message.toString());
    }
}
