/*
 * Renders one of two composable bodies chosen by kind, both sharing the callback and state. Kind 0
 * takes a KeywordRequest receiver and draws its keyword with remembered state through
 * ComposeUtils3. Every other kind ignores the receiver and draws through ButtonHelper.
 */
package unnamed;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ComposeLambdaWrapper3 implements ActionContent {
   public final int kind;
   public final Function1 callback;
   public final vdf state;

   public ComposeLambdaWrapper3(Function1 callback, vdf state, int kind) {
      this.kind = kind;
      this.callback = callback;
      this.state = state;
   }

   @Override
   public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
      switch(this.kind) {
      case 0: {
         KeywordRequest request = (KeywordRequest)receiver;
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         // bits 1-2 of changed record whether the receiver changed since the last composition
         if((changed & 6) == 0) {
            // With bit 8 set the request is compared by identity through changedInstance,
            // otherwise by equality. The result is recorded as 4 for changed or 2 for unchanged,
            // so changed 0 with an equal request becomes 2.
            changed |= ((changed & 8) == 0 ? composer.changed(request) : composer.changedInstance(request)) ? 4 : 2;
         }

         // When the flags show nothing changed and recomposition is not forced, render is skipped
         // and the group is passed over.
         if(composer.shouldExecute((changed & 19) != 18, changed & 1)) {
            cef remembered = DuplicateClickProtoSingletonCreator.rememberState(composer);
            ComposeUtils3.render(request.keyword, remembered, true, this.callback, this.state, null, composer, 384);
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      default: {
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         if(composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            ButtonHelper.render(this.callback, this.state, null, composer, 0);
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      }
   }
}
