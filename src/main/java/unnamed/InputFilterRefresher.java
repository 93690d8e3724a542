/*
 * Re-runs processing of a TextView's whole text after an invalidation, on the view's own handler.
 * invalidate posts this runnable to that handler. run then checks that the same filter object is
 * still installed and that the view is attached, and processes the text through the b44 instance.
 * If a different sequence comes back, run sets it on the view and restores its selection. Both the
 * view and the filter are held weakly, so once either is collected, later calls do nothing.
 */
package unnamed;

import android.os.Handler;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public final class InputFilterRefresher extends Invalidator implements Runnable {
   /**
    * Held weakly so that this object never keeps the view alive.
    */
   public final WeakReference viewRef;
   public final WeakReference filterRef;

   public InputFilterRefresher(TextView view, TextFilter filter) {
      this.viewRef = new WeakReference(view);
      this.filterRef = new WeakReference(filter);
   }

   public final void invalidate() {
      TextView view = (TextView)this.viewRef.get();
      if (view != null) {
         // A view with no handler, as happens while it is detached, drops the invalidation instead
         // of queuing it.
         Handler handler = view.getHandler();
         if (handler != null) {
            handler.post(this);
         }
      }

   }

   public final void run() {
      TextView view = (TextView)this.viewRef.get();
      InputFilter filter = (InputFilter)this.filterRef.get();
      if (filter != null && view != null) {
         InputFilter[] filters = view.getFilters();
         if (filters == null) {
            return;
         }

         int index = 0;

         while(index < filters.length) {
            // Matching is by identity, so a view whose filters were replaced with other objects is
            // left untouched.
            if (filters[index] != filter) {
               ++index;
               continue;
            }

            if (!view.isAttachedToWindow()) {
               return;
            }

            CharSequence text = view.getText();
            b44 emoji = b44.getInstance();
            int end;
            // A null text is processed over an empty range, with end equal to 0.
            if (text == null) {
               end = 0;
            } else {
               emoji.getClass();
               end = text.length();
            }

            CharSequence processed = emoji.process(0, end, 0, text);
            // Getting the same object back means nothing changed, and skipping setText avoids
            // resetting the text and the cursor.
            if (text == processed) {
               return;
            }

            // The selection is read from the processed sequence before setText and reapplied to it
            // afterwards. If only one end is valid (non-negative), the cursor is placed at that
            // end.
            int selectionStart = Selection.getSelectionStart(processed);
            int selectionEnd = Selection.getSelectionEnd(processed);
            view.setText(processed);
            if (processed instanceof Spannable) {
               Spannable spannable = (Spannable)processed;
               if (selectionStart >= 0 && selectionEnd >= 0) {
                  Selection.setSelection(spannable, selectionStart, selectionEnd);
               } else if (selectionStart >= 0) {
                  Selection.setSelection(spannable, selectionStart);
               } else if (selectionEnd >= 0) {
                  Selection.setSelection(spannable, selectionEnd);
               }
            }
            // Processing stops after the first matching filter, so a filter installed twice is
            // still processed only once per run.
            break;
         }

      }
   }
}
