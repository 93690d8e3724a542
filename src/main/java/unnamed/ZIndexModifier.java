/*
 * Compose layout node that measures its child with the incoming constraints and reports the
 * child's size unchanged. Placement is left to an IndexedCallback, which gets the measured
 * placeable and this node. zIndex is a mutable field that toString prints.
 */
package unnamed;

import androidx.compose.ui.layout.MeasureScope;

public final class ZIndexModifier extends androidx.compose.ui.Modifier.Node implements MeasureModifierNode {
   public float zIndex;

   @Override
   public final SizedContent measure(MeasureScope scope, androidx.compose.ui.layout.Measurable measurable, long constraints) {
      LayoutNode placeable = measurable.measure(constraints);
      return scope.layout(placeable.width, placeable.height, kotlin.collections.MapsKt.emptyMap(), new IndexedCallback(14, placeable, this));
   }

   @Override
   public final String toString() {
      return HashUtils.buildString("ZIndexModifier(zIndex=", zIndex, ")");
   }
}
