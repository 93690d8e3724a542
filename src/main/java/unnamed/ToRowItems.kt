package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue

/** A band's items, without empty entries. */
fun List<*>.toRowItems(): List<Any> = filterNotNull()
