/*
 * Modifier node holding a job and an active flag; modify ignores its arguments and returns the
 * node itself.
 */
package unnamed;

public final class ActiveState extends androidx.compose.ui.Modifier.Node implements ValueModifier {
    public kotlinx.coroutines.Job job;
    public boolean active;

    @Override
    public final Object modify(androidx.compose.ui.unit.Density density, Object obj) {
        return this;
    }
}
