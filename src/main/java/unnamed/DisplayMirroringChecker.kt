package unnamed

import android.content.Context
import android.hardware.display.DisplayManager

/** The screen is mirrored while a presentation display (cast or wired) is attached. */
class DisplayMirroringChecker(private val context: Context) : ScreenMirroringChecker {
    override fun isMirroring(): Boolean {
        val displays = context.getSystemService(DisplayManager::class.java) ?: return false
        return displays.getDisplays(DisplayManager.DISPLAY_CATEGORY_PRESENTATION).isNotEmpty()
    }
}
