/*
 * Reacts to MediaPlayer info events for an ad player. On the first rendered video frame it
 * notifies every registered VideoAdPlayerCallback through onPlay. On buffering start it notifies
 * onBuffering and records a tracking event for the current ad, and on buffering end it records
 * another tracking event. The AdProxyManager is reached through the holder's callback, and nothing
 * happens while that callback is null. unusedCounter is reset to 0 when rendering starts and gates
 * both buffering branches. Every path returns false, so the event is always reported as not
 * handled.
 */
package unnamed;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;

import java.util.ArrayList;

public final class AdInfoListener implements MediaPlayer.OnInfoListener {
    public final LayoutListenerHolder adPlayerHolder;

    public AdInfoListener(LayoutListenerHolder adPlayerHolder) {
        this.adPlayerHolder = adPlayerHolder;
    }

    @Override
    public final boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        // The cast throws ClassCastException if callback holds anything other than a ValueHolder2.
        ValueHolder2 holder = (ValueHolder2) adPlayerHolder.callback;
        if (holder != null) {
            AdProxyManager adProxyManager = holder.value;
            // MEDIA_INFO_VIDEO_RENDERING_START = 3
            if (what == 3) {
                adProxyManager.unusedCounter = 0;

                // onPlay needs media info to pass along, so without it the event is logged and
                // dropped; the counter has already been reset by this point.
                if (adProxyManager.mediaInfo == null) {
                    FileLocator.logError("onInfo onPlay error: adMediaInfo null");
                    return false;
                } else {
                    // A RunnableTask2 for this holder with kind 2 is posted before the callbacks
                    // are notified, and it runs on the main thread 500 ms later.
                    new Handler(Looper.getMainLooper()).postDelayed(new RunnableTask2(holder, 2), 500L);
                    for (VideoAdPlayer.VideoAdPlayerCallback callback : (ArrayList<VideoAdPlayer.VideoAdPlayerCallback>) adProxyManager.singleSlotList) {
                        callback.onPlay(adProxyManager.mediaInfo);
                    }
                    return false;
                }
            } else if (what == 701) { // MEDIA_INFO_BUFFERING_START
                // Buffering is reported only while unusedCounter is not negative. With no current
                // AdProxyItem the callbacks still fire, but no tracking event is sent.
                if (adProxyManager.unusedCounter >= 0) {
                    for (VideoAdPlayer.VideoAdPlayerCallback callback : (ArrayList<VideoAdPlayer.VideoAdPlayerCallback>) adProxyManager.singleSlotList) {
                        callback.onBuffering(adProxyManager.mediaInfo);
                    }
                    AdProxyItem currentAd = adProxyManager.currentAd;
                    if (currentAd != null) {
                        adProxyManager.trackEvent(currentAd, 22);
                        return false;
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }

            } else if (what == 702) { // MEDIA_INFO_BUFFERING_END
                // Buffering end notifies no callbacks and only sends tracking code 23 for the
                // current ad, under the same counter check.
                if (adProxyManager.unusedCounter >= 0) {
                    AdProxyItem currentAd = adProxyManager.currentAd;
                    if (currentAd != null) {
                        adProxyManager.trackEvent(currentAd, 23);
                        return false;
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }
}
