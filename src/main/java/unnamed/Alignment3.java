/*
 * Holds shared alignment and arrangement constants and two static helpers that compute child start
 * positions along one axis. Each helper sums the child sizes, takes the space that is left over,
 * and writes one rounded position per child into outPositions. When reverseInput is set, a helper
 * walks from the last index down, so the last child gets the first position. outPositions must be
 * at least as long as sizes.
 */
package unnamed;

public abstract class Alignment3 {
    public static final AlignmentArrangement centerAligned = new AlignmentArrangement(3);
    public static final AlignmentArrangement spaceAligned = new AlignmentArrangement(2);
    public static final PositionAlignment spacedByAlign = new PositionAlignment(1);
    public static final PositionAlignment startAligned = new PositionAlignment(0);
    public static final ValueScope spaceEvenly = new ValueScope(11);
    public static final TypeSystemBridge topAligned = new TypeSystemBridge(11);
    /** Column's default vertical arrangement (Compose's Arrangement.Top). */
    public static final androidx.compose.foundation.layout.Arrangement.Vertical defaultArrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop();

    /**
     * Puts half the leftover space before the first child, and positions are rounded from a
     * running float. For example, totalSize 100 and sizes {20,30} give start 25 and positions
     * {25,45}; in reverse they give {55,25}.
     */
    public static void placeCenter(int totalSize, int[] sizes, int[] outPositions, boolean reverseInput) {
        int usedSize = 0;
        for (int size : sizes) {
            usedSize += size;
        }
        float f = (totalSize - usedSize) / 2.0f;
        int index = 0;
        if (reverseInput) {
            for (int length = sizes.length - 1; -1 < length; length--) {
                int size = sizes[length];
                outPositions[length] = Math.round(f);
                f += size;
            }
            return;
        }
        for (int size : sizes) {
            outPositions[index] = Math.round(f);
            f += size;
            index++;
        }
    }

    /**
     * Puts the first child at 0 and the last flush with the end, with equal gaps between
     * neighbours. For example, totalSize 100 and sizes {20,20,20} give gap 20 and positions
     * {0,40,80}. Empty sizes return early and leave outPositions untouched.
     */
    public static void placeSpaceBetween(int totalSize, int[] sizes, int[] outPositions, boolean reverseInput) {
        if (sizes.length == 0) {
            return;
        }
        int usedSize = 0;
        for (int size : sizes) {
            usedSize += size;
        }
        float gap = (float) (totalSize - usedSize) / Math.max(sizes.length - 1, 1);
        // With a single child in reverse mode, the gap equals all the leftover space, so the child
        // sits at the end; in every other case the first position is 0.
        float f = (reverseInput && sizes.length == 1) ? gap : 0.0f;
        int index = 0;
        if (reverseInput) {
            for (int length = sizes.length - 1; -1 < length; length--) {
                int size = sizes[length];
                outPositions[length] = Math.round(f);
                f += size + gap;
            }
            return;
        }
        for (int size : sizes) {
            outPositions[index] = Math.round(f);
            f += size + gap;
            index++;
        }
    }

    public static SpacedArrangement spacedBy(float f) {
        return new SpacedArrangement(f, true, new AlignmentStrategy(21));
    }
}
