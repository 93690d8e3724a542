package unnamed

import android.view.View

/** Job 24: an item whose text goes into its text view. */
interface ResultItem {
    val view: View
    val text: String
}
