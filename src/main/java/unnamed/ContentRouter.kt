package unnamed

import android.app.Activity
import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator
import net.cj.cjhv.gs.tving.view.scaleup.pick.ContentType

/**
 * Where a content code leads (the download screen's StartPlayer): the content type its prefix names
 * (ViewUtils2.contentTypeOf), opened through the app's Navigator.
 */
object ContentRouter {
    /** A content to open: its type and code. */
    class Target(@JvmField val type: ContentType, @JvmField val code: String)

    /** The content the code names; null for a prefix that names no content the Navigator opens. */
    @JvmStatic
    fun resolve(contentCode: String): Target? {
        val type = when (ViewUtils2.contentTypeOf(contentCode)) {
            "MOVIE" -> ContentType.MOVIE
            "EPISODE" -> ContentType.VOD
            "CHANNEL" -> ContentType.LIVE
            "SHORTCLIP" -> ContentType.CLIP
            else -> null
        } ?: return null
        return Target(type, contentCode)
    }

    /** Opens the content on the activity. */
    @JvmStatic
    fun open(activity: Activity, target: Target) = Navigator.openContent(activity, target.type, target.code)
}
