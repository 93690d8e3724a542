/*
 * Wraps a TextView with an AnalyticsLogger. Every call casts the logger's impl to
 * ChipRowComposables and forwards to it the filters or the flag. loadFromAttributes reads one
 * boolean styled attribute, true by default, and applies it through setEnabledInternal.
 */
package unnamed;

import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.TextView;

public final class EmojiTextViewHelper {
   public final AnalyticsLogger emojiHelper;
   public final TextView textView;

   public EmojiTextViewHelper(TextView textView) {
      this.textView = textView;
      this.emojiHelper = new AnalyticsLogger(textView);
   }

   public final InputFilter[] applyFilters(InputFilter[] filters) {
      return ((ChipRowComposables)this.emojiHelper.impl).getFilters(filters);
   }

   public final void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
      // The TypedArray is recycled in finally, so it is released even if reading throws.
      TypedArray array = this.textView.getContext().obtainStyledAttributes(attrs, Styleables.attrsGroupJ, defStyleAttr, 0);

      boolean enabled;
      try {
         // Reads index 14 of the attribute group; an absent value means enabled.
         if (array.hasValue(14)) {
            enabled = array.getBoolean(14, true);
         } else {
            enabled = true;
         }
      } finally {
         array.recycle();
      }

      this.setEnabledInternal(enabled);
   }

   /**
    * The two setters reach different impl methods: this one sets pressed state, while
    * setEnabledInternal sets checked state.
    */
   public final void setEnabled(boolean enabled) {
      ((ChipRowComposables)this.emojiHelper.impl).setPressedState(enabled);
   }

   public final void setEnabledInternal(boolean enabled) {
      ((ChipRowComposables)this.emojiHelper.impl).setCheckedState(enabled);
   }
}
