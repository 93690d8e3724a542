package unnamed;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Draws one of two composables for a tag, chosen by constructor. mode 0 draws BorderKt.TagLabel
 * and may skip when the composer allows it. mode 1 always calls
 * VodEpisodeComposablesKt.AgeRatingIcon with a fixed changed mask.
 */
public final class EventLambda implements Function2 {
   public final int mode;
   public final String tag;

   public EventLambda(String tag) {
      this.mode = 0;
      this.tag = tag;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      Integer changed = (Integer)changedArg;
      switch (this.mode) {
         case 0: {
            int flags = changed;
            // Example: changed 3 gives (3 & 3) != 2, so the label is drawn. changed 2 passes false
            // and bit 0 clear, letting the composer skip to the group end.
            if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
               BorderKt.TagLabel(0, composer, null, this.tag);
            } else {
               composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         default: {
            changed.getClass();
            // The mask comes from the constant 7. changedArg is only null-checked.
            VodEpisodeComposablesKt.AgeRatingIcon(this.tag, composer, ComposeUtils2.updateChangedFlags(7));
            return Unit.INSTANCE;
         }
      }
   }

   /**
    * flags is ignored. This constructor exists to select mode 1.
    */
   public EventLambda(String tag, int flags) {
      this.mode = 1;
      this.tag = tag;
   }
}
