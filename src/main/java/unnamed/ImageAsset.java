/*
 * Contract for creating a source Modifier and for transforming a given Modifier with an
 * Alignment2.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public interface ImageAsset {
    public abstract Modifier createSource();
    public abstract Modifier transform(Modifier context, Alignment2 alignment);
}
