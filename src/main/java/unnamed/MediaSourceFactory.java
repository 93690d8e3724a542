/*
 * Creates a ButtonComposables value for a size, a layout direction and a density.
 */
package unnamed;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
public interface MediaSourceFactory {
    ButtonComposables createSource(long size, LayoutDirection layoutDirection, Density density);
}
