package unnamed;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

/**
 * Places items along a horizontal line; spacing defaults to zero.
 */
public interface HorizontalArrangement {
	default float spacing() {
		return 0.0F;
	}

	// Writes the position of each item into outPositions.
	void arrange(
			Density density,
			int totalSize,
			int sizes[],
			LayoutDirection layoutDirection,
			int outPositions[]
	);
}
