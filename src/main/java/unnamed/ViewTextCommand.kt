/*
 * Share command value carrying a view and its text, compared by both.
 */
package unnamed

import android.view.View

data class ViewTextCommand(val view: View, val text: String) : ShareCommand
