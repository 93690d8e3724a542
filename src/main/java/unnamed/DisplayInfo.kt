package unnamed

import android.graphics.Point

/** The display's size in pixels. */
interface DisplayInfo {
    fun getSize(): Point
}
