/*
 * Runs EmojiCompat over newly typed text in an EditText. While EmojiCompat is still loading, it
 * instead registers a lazily created EditTextHelper as an init callback. reprocessEditText is the
 * static path that processes the whole text when the load state is 1, then restores the selection.
 */
package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

public final class EmojiEditTextWatcher implements TextWatcher {
   public final EditText editText;
   public EditTextHelper emojiWatcher;
   public boolean enabled;

   public EmojiEditTextWatcher(EditText editText) {
      this.editText = editText;
      this.enabled = true;
   }

   public static void reprocessEditText(EditText editText, int loadState) {
      // Acts only for load state 1 and a non-null, attached view; in every other case the text is
      // left untouched.
      if (loadState == 1 && editText != null && editText.isAttachedToWindow()) {
         Editable editable = editText.getEditableText();
         int selectionStart = Selection.getSelectionStart(editable);
         int selectionEnd = Selection.getSelectionEnd(editable);
         EmojiCompat emojiCompat = EmojiCompat.get();
         int length;
         // A null Editable is treated as length 0.
         if (editable == null) {
            length = 0;
         } else {
            length = editable.length();
         }

         emojiCompat.process(0, length, 0, editable);
         // The selection read before processing is put back: both ends if both are valid,
         // otherwise whichever single end is non-negative.
         if (selectionStart >= 0 && selectionEnd >= 0) {
            Selection.setSelection(editable, selectionStart, selectionEnd);
         } else if (selectionStart >= 0) {
            Selection.setSelection(editable, selectionStart);
         } else if (selectionEnd >= 0) {
            Selection.setSelection(editable, selectionEnd);
         }
      }

   }

   @Override
   public final void afterTextChanged(Editable editable) {
   }

   @Override
   public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
   }

   @Override
   public final void onTextChanged(CharSequence text, int start, int before, int count) {
      EditText editText = this.editText;
      // Runs only when the change did not shrink the text (before <= count), so deletions are
      // never processed; edit-mode previews and a disabled watcher are skipped as well.
      if (!editText.isInEditMode() && this.enabled && EmojiCompat.isConfigured() && before <= count && text instanceof Spannable) {
         int loadState = EmojiCompat.get().getLoadState();
         // State 1 processes just the changed range start..start+count and returns. States 0 and 3
         // fall through to callback registration, and any other state returns without action.
         if (loadState != 0) {
            if (loadState != 1) {
               if (loadState != 3) {
                  return;
               }
            } else {
               Spannable spannable = (Spannable)text;
               EmojiCompat.get().process(start, count + start, 0, spannable);
               return;
            }
         }

         EmojiCompat emojiCompat = EmojiCompat.get();
         // The helper is created once and reused for later registrations.
         if (this.emojiWatcher == null) {
            this.emojiWatcher = new EditTextHelper(editText);
         }
         EditTextHelper helper = this.emojiWatcher;
         emojiCompat.registerInitCallback(helper);
      }

   }
}
