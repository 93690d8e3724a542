/*
 * Marker interface that only extends Density and adds no members of its own.
 */
package unnamed;

import androidx.compose.ui.unit.Density;

public interface PointerScope extends Density {
}
