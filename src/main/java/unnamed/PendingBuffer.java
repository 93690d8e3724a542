package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The buffer DispatchRunnable3 case 6 prepends event lists to: only event codes in {@link #allowed}
 * and not in {@link #blocked} get in; {@link #flushCount} counts the prepends since the last clear.
 */
public final class PendingBuffer {
    public static int[] allowed = new int[0];
    public static int[] blocked = new int[0];
    public static int flushCount;
    private static final List buffer = new ArrayList();

    private PendingBuffer() {
    }

    public static List current() {
        return buffer;
    }
}
