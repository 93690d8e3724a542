/*
 * Defaults are built at each construction from the running device, e.g. SDK level 33 gives
 * "android-33", and model precedes maker.
 */
package unnamed

import android.os.Build

data class PushDeviceInfo(
    @field:g6d("manufacturer")
    val manufacturer: String = "${Build.MODEL}-${Build.MANUFACTURER}",

    @field:g6d("osVersion")
    val osVersion: String = "android-${Build.VERSION.SDK_INT}",
)
