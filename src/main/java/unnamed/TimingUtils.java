/*
 * findTiming returns a measurable's parent data only when it is a RowColumnParentData, else null.
 * valueOrZero reads its weight and gives 0 for null, so the two together yield 0 for measurables
 * without that data.
 */
package unnamed;

public abstract class TimingUtils {

    public static final RowColumnParentData findTiming(Measurable2 placeable) {
        Object timing = placeable.getParentData();
        if (timing instanceof RowColumnParentData) {
            return (RowColumnParentData) timing;
        } else {
            return null;
        }
    }

    public static final float valueOrZero(RowColumnParentData rowColumnParentData) {
        if (rowColumnParentData != null) {
            return rowColumnParentData.weight;
        } else {
            return 0f;
        }
    }
}
