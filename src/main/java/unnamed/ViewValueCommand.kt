/*
 * A share command pairing a view with an untyped value that may be null.
 */
package unnamed

import android.view.View

data class ViewValueCommand(val view: View, val value: Any?) : ShareCommand
