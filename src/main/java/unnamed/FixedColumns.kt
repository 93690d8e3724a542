@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.foundation.lazy.grid.GridCells

/** A grid of a fixed number of columns. */
fun FixedColumns(columns: Int): GridCells = GridCells.Fixed(columns)
