package unnamed

import android.content.Context
import net.cj.cjhv.gs.tving.common.util.DeviceUtil

/**
 * Where the history screens share a content link and learn the device class: the link is the
 * service's base URL with "contents/<code>" appended, offered through the system share sheet.
 */
class ShareContentSink(private val context: Context) {
    fun isTablet(): Boolean = DeviceUtil.isTablet(context)

    fun shareContentLink(context: Context, path: String, userId: String) {
        ComposeHelpers.shareContentLink(context, path, userId)
    }
}
