package unnamed

import android.net.Uri

/** Link helpers of the schedule screens. */
object ComposeUtils4 {
    /**
     * [linkUrl] with the page it was opened from added as its "sourcePageType" query parameter
     * (the key the deep-link parser reads, see ViewUtils2.deepLinkQueryKeys).
     */
    @JvmStatic
    fun appendSourcePageType(linkUrl: String, sourcePageType: String): String =
        Uri.parse(linkUrl).buildUpon().appendQueryParameter("sourcePageType", sourcePageType).build().toString()
}
