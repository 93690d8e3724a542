/*
 * Watches an EditText inside a TextInputLayout. After each edit it calls into the layout and then
 * tracks the field's line count. When the count drops, the field's minimum height is set back to
 * the layout's N0 value. The before and during callbacks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import java.util.WeakHashMap;

public final class MinHeightTextWatcher implements TextWatcher {
    public final TextInputLayout layout;
    public final EditText editText;
    /**
     * Seeded from the field at construction and written only when the count changes.
     */
    public int lastLineCount;

    public MinHeightTextWatcher(TextInputLayout textInputLayout, EditText editText) {
        this.layout = textInputLayout;
        this.editText = editText;
        this.lastLineCount = editText.getLineCount();
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        this.layout.u(!this.layout.U0, false);
        if (this.layout.k) {
            this.layout.n(editable);
        }
        if (this.layout.s) {
            this.layout.v(editable);
        }
        int lineCount = this.editText.getLineCount();
        int i = this.lastLineCount;
        // Example: shrinking from 3 lines to 2 resets the minimum height if it differs from N0 and
        // then stores 2. Growing from 2 lines to 4 only stores 4, so the minimum height is left
        // alone while text grows.
        if (lineCount != i) {
            if (lineCount < i) {
                WeakHashMap viewMap = ViewCompat.VIEW_MAP;
                int minimumHeight = this.editText.getMinimumHeight();
                int minHeight = this.layout.N0;
                // The setter is skipped when the height already matches.
                if (minimumHeight != minHeight) {
                    this.editText.setMinimumHeight(minHeight);
                }
            }
            this.lastLineCount = lineCount;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
