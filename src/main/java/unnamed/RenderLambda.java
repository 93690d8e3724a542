/*
 * Restart lambda that runs one of four text-label composables again with the captured tag,
 * modifier and two flag ints. Kinds 0 to 2 select the header, body and footer labels. Any other
 * kind, including the 3 set by the first constructor, calls SimpleTextLabel.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RenderLambda implements Function2 {
   public final int kind;
   public final String tag;
   public final Modifier modifier;
   public final int changed;
   public final int changedFlags;

   @Override
   public final Object invoke(Object p1Handler, Object p2Int) {
      Composer p1 = (Composer) p1Handler;
      ((Integer)p2Int).getClass();
      switch (kind) {
         case 0: {
            // For kinds 0 to 2, changed gets its lowest bit set and is merged, while changedFlags
            // passes through unchanged.
            ComposeLayoutHelper.HeaderLabel(ComposeUtils2.mergeChangedFlags(changed | 1), changedFlags, p1, modifier, tag);
            return Unit.INSTANCE;
         }
         case 1: {
            ComposeLayoutHelper.BodyLabel(ComposeUtils2.mergeChangedFlags(changed | 1), changedFlags, p1, modifier, tag);
            return Unit.INSTANCE;
         }
         case 2: {
            ComposeLayoutHelper.FooterLabel(ComposeUtils2.mergeChangedFlags(changed | 1), changedFlags, p1, modifier, tag);
            return Unit.INSTANCE;
         }
         default: {
            // Here the roles swap: changedFlags is merged after its lowest bit is set, so 6
            // becomes 7, and changed is passed through as it is.
            int mergedFlags = ComposeUtils2.mergeChangedFlags(changedFlags | 1);
            TalkUiHelper.SimpleTextLabel(changed, mergedFlags, p1, modifier, tag);
            return Unit.INSTANCE;
         }
      }
   }

   /**
    * Fixes kind to 3 and takes the tag before the modifier, the reverse of the other constructor.
    */
   public RenderLambda(String tag, Modifier modifier, int changed, int changedFlags) {
      this.kind = 3;
      this.tag = tag;
      this.modifier = modifier;
      this.changed = changed;
      this.changedFlags = changedFlags;
   }

   public RenderLambda(Modifier modifier, String tag, int changed, int changedFlags, int kind) {
      this.kind = kind;
      this.modifier = modifier;
      this.tag = tag;
      this.changed = changed;
      this.changedFlags = changedFlags;
   }
}
