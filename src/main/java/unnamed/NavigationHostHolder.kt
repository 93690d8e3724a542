package unnamed

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import com.ralromex.logger.TvingLog

/** Opens the app's screens that a page names, through the app's own route links (tvingapp://). */
object NavigationHostHolder {
    /** Opens the shorts screen of [pair]'s clip. */
    fun open(host: Fragment, pair: CurrentNavigationPair) {
        val uri = Uri.Builder().scheme("tvingapp").authority("shorts").appendQueryParameter("code", pair.code).build()
        runCatching { host.requireActivity().startActivity(Intent(Intent.ACTION_VIEW, uri)) }
            .onFailure { TvingLog.e(it) }
    }
}
