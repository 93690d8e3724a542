/*
 * A Function1 that turns one input into one event for callback, chosen by kind. Kinds 0 to 2 build
 * a MovieClickEvent from a PageState's id and title plus tag, kind 3 sends a TagEvent, and any
 * other kind sends a TagActionEvent with EventOrigin.DEFAULT. It always returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EventForwarder2 implements Function1 {
   public final int kind;
   public final String tag;
   public final Function1 callback;

   public EventForwarder2(String tag, Function1 callback) {
      this.kind = 3;
      this.tag = tag;
      this.callback = callback;
   }

   @Override
   public final Object invoke(Object it) {
      switch (this.kind) {
         case 0: {
            PageState state = (PageState)it;
            // getClass() throws NullPointerException for a null argument before any event is
            // built. Kinds 0, 1 and 2 behave identically.
            state.getClass();
            this.callback.invoke(new MovieClickEvent(state.id, this.tag, state.title));
            return Unit.INSTANCE;
         }
         case 1: {
            PageState state = (PageState)it;
            state.getClass();
            this.callback.invoke(new MovieClickEvent(state.id, this.tag, state.title));
            return Unit.INSTANCE;
         }
         case 2: {
            PageState state = (PageState)it;
            state.getClass();
            this.callback.invoke(new MovieClickEvent(state.id, this.tag, state.title));
            return Unit.INSTANCE;
         }
         case 3: {
            // Kind 3, which the two-argument constructor fixes, ignores the argument and sends
            // nothing when TextChecks.isBlank reports the tag.
            if (!TextChecks.isBlank(this.tag)) {
               this.callback.invoke(new TagEvent(this.tag));
            }
            return Unit.INSTANCE;
         }
         default: {
            this.callback.invoke(new TagActionEvent(this.tag, EventOrigin.DEFAULT, null, null));
            return Unit.INSTANCE;
         }
      }
   }

   public EventForwarder2(Function1 callback, String tag, int kind) {
      this.kind = kind;
      this.callback = callback;
      this.tag = tag;
   }
}
