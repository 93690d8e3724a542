/*
 * Holds an image source for a Compose modifier node element and describes it as text. The colour
 * filter is always printed as null, and the content scale text comes from
 * ContentScaleFormat.describe(2).
 */
package unnamed;
import androidx.compose.ui.Modifier;

public final class BackgroundModifierImpl implements androidx.compose.ui.node.ModifierNodeElement {
   public final ImageSource imageProvider;

   public BackgroundModifierImpl(ImageSource imageProvider) {
      this.imageProvider = imageProvider;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("BackgroundModifier(colorFilter=null, imageProvider=");
      builder.append(this.imageProvider);
      builder.append(", contentScale=");
      builder.append(ContentScaleFormat.describe(2));
      builder.append(")");
      return builder.toString();
   }
}
