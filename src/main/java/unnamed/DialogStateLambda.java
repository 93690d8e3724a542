/*
 * Composable content for a content-filter dialog, chosen by variant. Variant 0 reads the loaded
 * filter's title, subtitle, image URL and two messages, and shows the filter screen with confirm
 * and dismiss callbacks built from actions. Any other variant wraps a ContentFilterContentLambda
 * of type 0, holding the same state and actions, in the app theme.
 */
package unnamed;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogStateLambda implements ActionContent {
   public final ContentFilterState state;
   public final ContentFilterActions actions;
   public final int variant;

   public DialogStateLambda(ContentFilterState state, ContentFilterActions actions, int variant) {
      this.variant = variant;
      this.state = state;
      this.actions = actions;
   }

   @Override
   public final Object invoke(Object scope, Object composerArg, Object changedArg) {
      int variant = this.variant;
      ContentFilterActions actions = this.actions;
      ContentFilterState state = this.state;
      switch (variant) {
         case 0: {
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
               // Variant 0 requires state to be a ContentFilterLoaded; any other state type fails
               // here with ClassCastException.
               ShortsContentFilter filter = ((ContentFilterLoaded)state).filter;
               String title = filter.title;
               String subTitle = filter.subTitle;
               String imageUrl = filter.imageUrl;
               String message = filter.message;
               String detailMessage = filter.detailMessage;
               // Each callback is reused from the remembered slot. A new ContentFilterActionLambda
               // (type 0 for confirm, type 1 for dismiss) is built and stored with composer.p0
               // only when composer.h(actions) is true or the slot holds EMPTY.
               boolean confirmChanged = composer.h(actions);
               Object confirmValue = composer.rememberedValue();
               EmptyValue empty = ComposerEmpty.EMPTY;
               if (confirmChanged || confirmValue == empty) {
                  confirmValue = new ContentFilterActionLambda(actions, 0);
                  composer.p0(confirmValue);
               }

               Function0 confirmAction = (Function0)confirmValue;
               boolean dismissChanged = composer.h(actions);
               Object dismissValue = composer.rememberedValue();
               if (dismissChanged || dismissValue == empty) {
                  dismissValue = new ContentFilterActionLambda(actions, 1);
                  composer.p0(dismissValue);
               }

               // The arguments go in the order title, subTitle, message, detailMessage and then
               // imageUrl, which differs from the order in which they were read.
               PurchaseHistoryScreens.ShortsContentFilterScreen(title, subTitle, message, detailMessage, imageUrl, confirmAction, (Function0)dismissValue, null, composer, 0);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         default: {
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
               // The theme's content is a composable lambda remembered under a fixed key that
               // captures the same state and actions.
               TvingTheme.Theme(null, null, null, ComposableLambdas.rememberComposableLambda(-1704827950, new ContentFilterContentLambda(0, state, actions), composer), composer, 3072);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
      }
   }
}
