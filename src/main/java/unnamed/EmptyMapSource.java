/*
 * Supplies a Compose MeasureResult with width and height 0, the map from MapUtils.emptyMap() as
 * its alignment lines, and a placeChildren that places nothing. The variant is stored and switched
 * on, but every branch yields the same values, so all instances behave alike.
 */
package unnamed;

import androidx.compose.ui.layout.MeasureResult;
import java.util.Map;

final public class EmptyMapSource implements MeasureResult {

    // Fields
    public final int variant;
    /**
     * Set once in the constructor from the same call in every branch, and returned by
     * getAlignmentLines whatever the variant.
     */
    public final Map map;

    public EmptyMapSource(int variant) {
        this.variant = variant;
        switch (variant) {
            case 1:
                map = MapUtils.emptyMap();
                break;
            case 2:
                map = MapUtils.emptyMap();
                break;
            default:
                map = MapUtils.emptyMap();
                break;
        }

    }

    private void unusedStepOne() {
    }

    private void unusedStepTwo() {
    }

    private void unusedStepThree() {
    }

    /**
     * Only reads the variant into a local, so no child is placed.
     */
    @Override
    public void placeChildren() {
        int variant = this.variant;
    }

    @Override
    public Map getAlignmentLines() {
        switch (variant) {
            case 0:
                return map;
            case 1:
                return map;
            default:
                return map;
        }
    }

    @Override
    public int getHeight() {
        // Every variant reports 0 here and in getWidth, so the result never takes up space.
        switch (variant) {
            case 0:
                return 0;
            case 1:
                return 0;
            default:
                return 0;
        }
    }

    @Override
    public int getWidth() {
        switch (variant) {
            case 0:
                return 0;
            case 1:
                return 0;
            default:
                return 0;
        }
    }
}
