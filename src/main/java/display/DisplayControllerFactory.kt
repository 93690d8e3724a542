/*
 * Hands out one shared factory through getInstance; each create call builds a new
 * DisplayController for the activity it is given.
 */
package display

import android.app.Activity

/** Makes the display controller of a screen. */
class DisplayControllerFactory private constructor() {
    fun create(activity: Activity): DisplayController = DisplayController(activity)

    companion object {
        private val instance = DisplayControllerFactory()

        @JvmStatic
        fun getInstance(): DisplayControllerFactory = instance
    }
}
