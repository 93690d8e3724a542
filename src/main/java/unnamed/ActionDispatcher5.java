/*
 * Runs one of four text-field actions, chosen by the branch fixed at construction, all through the
 * shared ActionState owner and its TextLayoutHolder. Branch 0 fills the field from an autofill
 * value, 1 copies the current layout text into a caller's list, 2 sets the text outright, and 3
 * (also any unknown branch) inserts text at the selection. That insertion goes either as edit
 * commands through the holder's forwarder or by rewriting the text directly. Each branch reports
 * with a Boolean whether it acted.
 */
package unnamed;

import android.view.autofill.AutofillValue;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ActionDispatcher5 implements Function1 {
   /**
    * Picks the action in invoke; values other than 0, 1 and 2 fall to the insert-at-selection
    * case.
    */
   public final int branch;
   public final ActionState owner;

   /**
    * The host argument is not stored; this constructor always selects the insert-at-selection
    * branch 3.
    */
   public ActionDispatcher5(ActionState owner, ActionHost host) {
      this.branch = 3;
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object input) {
       switch (this.branch) {
           case 0: {
               AutofillEvent autofillEvent = (AutofillEvent) input;
               ((MutableStateValue) this.owner.holder.focus).setValue(Boolean.TRUE);
               ((MutableStateValue) this.owner.holder.selection).setValue(Boolean.TRUE);
               AutofillValue value = autofillEvent.value;
               // A non-text autofill value yields null here, so checkNotNull throws instead of
               // applying anything.
               CharSequence text = value.isText() ? value.getTextValue() : null;
               Intrinsics.checkNotNull(text);
               ActionState.applyText(this.owner.holder, (String) text, this.owner.enabled);
               return true;
           }

           case 1: {
               List list = (List) input;
               boolean added;
               // Reports false and leaves the list untouched when no layout result exists yet.
               if (this.owner.holder.getResult() != null) {
                   TextLayoutResult result = this.owner.holder.getResult();
                   Intrinsics.checkNotNull(result);
                   list.add(result.text);
                   added = true;
               } else {
                   added = false;
               }

               return added;
           }

           case 2: {
               AnnotatedText annotatedText = (AnnotatedText) input;
               ActionState.applyText(this.owner.holder, annotatedText.text, this.owner.enabled);
               return true;
           }
           case 3:
           default: {
               AnnotatedText annotatedText = (AnnotatedText) input;
               boolean handled = false;
               // A disabled owner returns false and changes nothing.
               if (this.owner.enabled) {
                   GuardedForwarder forwarder = this.owner.holder.forwarder;
                   if (forwarder != null) {
                       // The composing region is finished before the new text is committed; the
                       // mapper turns both commands into the next span, which is forwarded and
                       // then handed to the listener.
                       List actions = CollectionIndexUtils.listOf(new ActionSource[]{new FinishComposingAction(), new TextActionSource(annotatedText, 1)});
                       TextLayoutHolder holder = this.owner.holder;
                       ResultMapper mapper = holder.resultMapper;
                       ResultListener2 listener = holder.listener;
                       TextSpan span = mapper.map(actions);
                       forwarder.forward(null, span);
                       listener.invoke(span);
                   } else {
                       TextSpan current = this.owner.textSpan;
                       String text = current.content.text;
                       // selection start sits in the high 32 bits, end in the low 32 bits
                       long selection = current.selection;
                       int rangeCompanion = TextRanges.companion;
                       // Without a forwarder the selected range is replaced directly: text
                       // "abcdef" with selection 2..4 and inserted "XY" gives "abXYef".
                       String replaced = StringUtils2.replaceRange(text, (int) (selection >> 32), (int) (selection & 0xffffffffL), annotatedText).toString();
                       int start = (int) (this.owner.textSpan.selection >> 32);
                       // The cursor lands just after the inserted text, measured from the
                       // selection start: in the example 2 + 2 = 4, packed as the collapsed range
                       // 4..4.
                       int cursor = annotatedText.text.length() + start;
                       long cursorRange = RangeUtils.packRange(cursor, cursor);
                       this.owner.holder.listener.invoke(new TextSpan(4, cursorRange, replaced));
                   }

                   handled = true;
               }

               return handled;
           }
       }
   }

   public ActionDispatcher5(ActionState owner, int branch) {
      this.branch = branch;
      this.owner = owner;
   }
}
