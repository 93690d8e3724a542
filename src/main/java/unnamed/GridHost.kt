package unnamed

import androidx.recyclerview.widget.RecyclerView

/** A list whose rows a RecyclerView shows in a grid of [spanCount] columns. */
interface GridHost {
    val spanCount: Int
}
