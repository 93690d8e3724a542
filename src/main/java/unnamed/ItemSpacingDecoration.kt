/*
 * Gives every list item the same inset on all four sides.
 */
package unnamed

import android.graphics.Rect
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The history grid's spacing: 8 dp around each row. */
class ItemSpacingDecoration(context: Context) : RecyclerView.ItemDecoration() {
    /**
     * Computed once from the context, so each offset query reuses it.
     */
    private val space = ContentListAdapter.dp(context, 8)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Each side gets half the space, so two neighbours end a full space apart; for example, 16
        // gives 8 per side, while 15 gives 7 by integer division.
        outRect.set(space / 2, space / 2, space / 2, space / 2)
    }
}
