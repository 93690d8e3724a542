package unnamed

import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

/** A label's size in dp, packed as DpSize. */
class SizeSpec(val packedSize: Long) {
    constructor(code: Int) : this(code.toLong())
}
