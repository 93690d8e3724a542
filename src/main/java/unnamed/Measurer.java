/*
 * Abstract source of sizes read through a Composer. Each getter returns a long, and isReversed is
 * fixed at construction.
 */
package unnamed;
import androidx.compose.runtime.Composer;

public abstract class Measurer {
    public final boolean isReversed;

    public Measurer(boolean isReversed) {
        this.isReversed = isReversed;
    }
    public abstract long getIntrinsicSize(Composer composer);

    public abstract long getMaxSize(Composer composer);

    public abstract long getMinSize(Composer composer);

    public abstract long getPreferredSize(Composer composer);
}
