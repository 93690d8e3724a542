package unnamed;

import androidx.compose.ui.unit.Density;

/** Places items along a vertical line; spacing defaults to zero. */
public interface SimpleArrangement {
    default float spacing() {
        return 0.0F;
    }

    void arrange(Density density, int totalSize, int[] sizes, int[] outPositions);
}
