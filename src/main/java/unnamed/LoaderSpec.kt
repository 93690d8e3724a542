@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size

/** A page loader's settings: its kind, page size, source, content padding and whether it loads on start. */
class LoaderSpec(val kind: Int, val size: SizeSpec, val source: LoaderSource, val padding: () -> PaddingValues, val loadOnStart: Boolean)
