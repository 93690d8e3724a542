/*
 * Mutable layout holder: input and output start null, constraints and generation start at zero,
 * and each instance gets its own LayoutRegistry.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;
public final class LayoutState2 {
    public LayoutInput input;
    public LayoutOutput output;
    public long constraints;
    public int generation;
    public final LayoutRegistry registry;

    public LayoutState2() {
        LayoutDirection layoutDirection = LayoutDirection.Ltr;
        constraints = 0L;
        generation = 0;
        registry = new LayoutRegistry();
    }
}
