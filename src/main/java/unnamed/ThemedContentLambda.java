/*
 * Renders a themed content block in Compose. It records whether its image and title arguments
 * changed and skips when the composer allows. When showContent is true, it forwards both arguments
 * and the six captured style objects to a shared composable; otherwise it opens an empty group.
 */
package unnamed;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class ThemedContentLambda implements ComposeFunction4 {
   public final boolean showContent;

   public final ContentColors headerSlot;

   public final ContentShapes footerSlot;

   public final ContentTypography modifierSpec;

   public final ContentColorSpec colorSpec;

   public final ContentTextStyleSpec textStyle;

   public final ContentShapeSpec shapeSpec;

   public ThemedContentLambda(boolean showContent, ContentColors headerSlot, ContentShapes footerSlot, ContentTypography modifierSpec, ContentColorSpec colorSpec, ContentTextStyleSpec textStyle, ContentShapeSpec shapeSpec) {
      super();
      this.showContent = showContent;
      this.headerSlot = headerSlot;
      this.footerSlot = footerSlot;
      this.modifierSpec = modifierSpec;
      this.colorSpec = colorSpec;
      this.textStyle = textStyle;
      this.shapeSpec = shapeSpec;
   }

   @Override
   public final Object invoke(Object imageArg, Object titleArg, Object composerArg, Object changedArg) {
      ImageAsset image = (ImageAsset) imageArg;
      String title = (String) titleArg;
      Composer composer = (Composer) composerArg;
      int changed = ((Number) changedArg).intValue();
      // These getClass calls throw NullPointerException for a null image or title before any
      // composition work is done.
      image.getClass();
      title.getClass();
      int dirty;
      // If the caller left the image bits (mask 6) zero, the composer decides: 4 if changed, 2 if
      // not; the title uses mask 48 with 32 or 16.
      if ((changed & 6) == 0) {
         dirty = (composer.changed(image) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 48) == 0) {
         dirty |= composer.changed(title) ? 32 : 16;
      }

      // Example: changed 0, a changed image and an unchanged title give dirty 4 | 16 = 20, and 20
      // & 147 = 16, not 146, so shouldExecute receives true.
      if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
         if (this.showContent) {
            composer.startReplaceableGroup(-1261838789);
            ComposableLambda content = ComposeDefaults.defaultShape;
            // Only the image bits (mask 14) and title bits (mask 112) of dirty are passed on,
            // combined with the fixed bits 0x6000000.
            Integer flags = dirty & 14 | 0x6000000 | dirty & 112;
            content.invoke(image, title, this.headerSlot, this.footerSlot, this.modifierSpec, this.colorSpec, this.textStyle, this.shapeSpec, composer, flags);
         } else {
            composer.startReplaceableGroup(-462209342);
         }

         // A single close serves both branches, because each branch opened exactly one group.
         composer.endReplaceableGroup(false);
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
