package unnamed

import android.app.Activity
import android.content.Context
import javax.inject.Inject
import net.cj.cjhv.gs.tving.common.util.DeviceUtil
import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator
import net.cj.cjhv.gs.tving.view.scaleup.pick.ContentType

/** Where the history tabs go from a dibbed item, and the screen facts their grids are sized by. */
class HistoryNavigator @Inject constructor() {
    fun openLink(context: Context, link: String) = Navigator.openUrl(context, link)

    /** Opens the movie of this code. */
    fun openDetail(context: Context, movieCode: String) = Navigator.openContent(context, ContentType.MOVIE, movieCode)

    fun openProgram(context: Context, programCode: String) = Navigator.openContent(context, ContentType.VOD, programCode)

    fun openChannel(context: Context, channelCode: String) = Navigator.openContent(context, ContentType.LIVE, channelCode)

    /** True on a tablet layout (the sw600dp resources). */
    fun isTabletLayout(context: Context): Boolean = DeviceUtil.isTablet(context)

    fun isLargeScreen(activity: Activity): Boolean = DeviceUtil.isLargeScreen(activity)

    /** The window's width in dp (0 without an activity). */
    fun screenWidth(activity: Activity?): Int = activity?.resources?.configuration?.screenWidthDp ?: 0
}
