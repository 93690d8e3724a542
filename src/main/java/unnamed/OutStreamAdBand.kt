package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.lifecycleScope
import com.ralromex.logger.TvingLog
import kotlinx.coroutines.launch

/**
 * A board's VA line band (its out-stream ad, which BandRepository.loadBandsForAd fetched): the ad that
 * drawVaLineContent draws and plays with the board's ad player, the screen state of its activity and the
 * band's own visibility. A tap on the ad reports its clicks and opens its landing page.
 */
@Composable
fun OutStreamAdBand(fragment: OutStreamAdFragment, band: VaLineAd) {
    val ad = band.outStreamAd ?: return
    val context = LocalContext.current
    val adState = remember(band) { VaLineAdState() }
    CompositionLocalProvider(
        LocalVaLineState provides fragment.adPlayer,
        LocalVaLinePlayer provides fragment.sessionTracker,
        LocalVaLineAdState provides adState,
    ) {
        drawVaLineContent(ad, { clicked ->
            clicked.videoClicks?.clickTracking?.filterNotNull()?.forEach { url ->
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    fragment.adPlayer.adRepository.requestAd(url).collect { fragment.adPlayer.onAdStreamEventCollected(it) }
                }
            }
            clicked.videoClicks?.clickThrough?.takeIf { it.isNotBlank() }?.let { url ->
                try {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } catch (e: ActivityNotFoundException) {
                    TvingLog.e(e)
                }
            }
        })
    }
}
