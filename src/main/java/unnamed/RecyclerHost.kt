package unnamed

import androidx.recyclerview.widget.RecyclerView

/** A list whose rows a linear RecyclerView shows. */
interface RecyclerHost
