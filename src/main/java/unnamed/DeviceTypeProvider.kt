package unnamed

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration

/** The device's type: a TV when the system runs in television mode, else phone or tablet by screen width. */
class DeviceTypeProvider(private val context: Context) {
    fun getDeviceType(): DeviceType {
        val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager?
        return if (uiModeManager?.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) DeviceType.TV
        else deviceTypeOf(context)
    }
}
