package unnamed

import android.content.res.Resources

/** Density-independent pixels to pixels on this device. */
val Int.dp: Int get() = (this * Resources.getSystem().displayMetrics.density).toInt()
