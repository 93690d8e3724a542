/*
 * Wraps Kotlin lambdas as Android text and focus listeners, so callers pass only the reaction they
 * need.
 */
package qd

import android.text.Editable
import android.text.TextWatcher
import android.view.View

/** Makes the text and focus listeners that the account screens hand to their fields. */
class TextWatcherFactory {
    fun createTextWatcher(onChanged: (CharSequence) -> Unit): TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        // Only the in-typing change is forwarded, and a null text reaches the callback as an empty
        // string; the before and after hooks do nothing.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            onChanged(s ?: "")
        }
        override fun afterTextChanged(s: Editable?) {}
    }

    fun createFocusChangeListener(onChanged: (View, Boolean) -> Unit): View.OnFocusChangeListener =
        View.OnFocusChangeListener { view, hasFocus -> onChanged(view, hasFocus) }
}
