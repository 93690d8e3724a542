package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.ralromex.logger.TvingLog

internal class ShareLauncher(
    private val authority: GetWebViewDomainUrlUseCase,
    val shareSink: ShareContentSink,
) {
    fun share(context: Context, path: String) {
        // The web domain is the link's base URL (the sink's userId parameter). A failed lookup is
        // logged, not thrown; sharing still goes ahead with an empty base.
        val userId = authority.getDomain(ServiceDomain.TVING).onFailure {
            TvingLog.e(it)
        }
        shareSink.shareContentLink(
            context = context,
            path = path,
            userId = userId.asStringOrEmpty(),
        )
    }

    companion object {
        /**
         * Opens the URL with an ACTION_VIEW intent, letting the system choose the handler.
         */
        fun openBrowser(context: Context, url: String) {
            launchActivity(
                context,
                Intent(Intent.ACTION_VIEW, Uri.parse(url))
            )
        }
    }
}
