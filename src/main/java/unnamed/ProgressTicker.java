package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import com.google.ads.interactivemedia.v3.api.AdsManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * One Runnable type covers five AdProxyManager tasks, picked by taskId. Task 0 paints the
 * background view black. Task 1 is the playback tick: it selects mid-roll and post-roll breaks,
 * prepares and starts ads, reports progress, and reposts progressRunnable every 250 ms. Task 2
 * updates ad progress and reposts heartbeatRunnable every 1000 ms. Task 3 polls for an ad response
 * timeout every 200 ms. Any other value finishes the ad with false. All tasks read and write
 * manager fields directly.
 */
public final class ProgressTicker implements Runnable {
   public final int taskId;
   public final AdProxyManager manager;

   public ProgressTicker(AdProxyManager manager, int taskId) {
      this.taskId = taskId;
      this.manager = manager;
   }

   @Override
   public final void run() {
      AdProxyManager manager = this.manager;
      switch (this.taskId) {
         case 0: {
            View background = manager.backgroundView;
            if (background != null) {
               // -16777216 is the ARGB int for opaque black.
               background.setBackgroundColor(-16777216);
            }
            return;
         }
         case 1: {
            HashMap adBreaks = manager.adBreaksByPosition;
            LinkedList requestQueue = manager.requestQueue;
            LinkedList loadedAds = manager.loadedAds;
            ContentPlayer player = manager.player;
            // Without a player nothing is reposted, so the progress tick stops until something
            // posts it again.
            if (player != null) {
               double lastPosition = manager.lastPositionSec;
               double position;
               int durationMs;
               // If reading position or duration throws, the method returns without reposting,
               // which also stops the tick.
               try {
                  // Times become seconds. Example: 90500 ms gives 90.5.
                  position = player.currentPositionMs / 1000.0;
                  durationMs = player.durationMs;
               } catch (Exception e) {
                  return;
               }
               double duration = durationMs / 1000.0;
               // Break selection runs only while both values are positive. Until then
               // lastPositionSec is not updated.
               if (position > 0.0 && duration > 0.0) {
                  AdPosition mid = AdPosition.mid;
                  // A backward seek re-arms the later breaks. Example: last 120 and now 60 re-arms
                  // a break at 90 but leaves one at 30 selected.
                  if (position < lastPosition) {
                     // seeked backwards: re-arm the breaks after the new position
                     List seekBreaks = (List) adBreaks.get(mid);
                     if (seekBreaks != null) {
                        for (AdBreak adBreak : (List<AdBreak>) seekBreaks) {
                           if (position < adBreak.timeOffset) {
                              adBreak.selected = false;
                              adBreak.started = false;
                           }
                        }
                     }
                     manager.logState("SEEK past");
                     manager.dumpState();
                  }
                  ArrayList midBreaks = (ArrayList) adBreaks.get(mid);
                  if (midBreaks != null) {
                     // The scan runs from last to first and breaks after the first unselected
                     // break whose offset minus 7 is at or before position. So at most one
                     // mid-roll is handled per tick, and the latest due one wins. Example: with
                     // breaks at 300 and 600, position 294 picks 300, and position 650 picks 600.
                     for (int i = midBreaks.size() - 1; i >= 0; i--) {
                        AdBreak adBreak = (AdBreak) midBreaks.get(i);
                        double offset = adBreak.timeOffset;
                        // a mid-roll is selected once playback is within 7 seconds of it
                        if (!adBreak.selected && offset - 7.0 <= position) {
                           // The break is marked selected before canSelect is asked. If selection
                           // is refused, it is not retried until a backward seek re-arms it.
                           adBreak.selected = true;
                           manager.dumpState();
                           manager.logState("mid() Select-try");
                           if (manager.canSelect("mid")) {
                              // Any earlier queued or loaded ads are dropped, so this break is the
                              // only request.
                              loadedAds.clear();
                              requestQueue.clear();
                              manager.selectedBreak = null;
                              requestQueue.offer(adBreak);
                              AdLog.log("AVOD SELECT MID: " + adBreak.timeOffset);
                              List passedBreaks = (List) adBreaks.get(mid);
                              if (passedBreaks != null) {
                                 for (AdBreak passed : (List<AdBreak>) passedBreaks) {
                                    // Every break at or before the current position is also marked
                                    // selected, so breaks that were jumped over do not fire later.
                                    if (passed.timeOffset <= position) {
                                       passed.selected = true;
                                    }
                                 }
                              }
                              manager.dumpState();
                              manager.logState("mid() Select");
                              AdLog.log("Request Mid Ads. position: " + position);
                              manager.requestAds();
                           }
                           break;
                        }
                     }
                  }
                  AdPosition post = AdPosition.post;
                  ArrayList postBreaks = (ArrayList) adBreaks.get(post);
                  // Post-rolls are considered only while no request is queued. Example: with
                  // duration 1800, position 1793 qualifies.
                  if (postBreaks != null && requestQueue.size() <= 0) {
                     int requested;
                     if (position >= duration - 7.0) {
                        requested = 0;
                        for (AdBreak adBreak : (ArrayList<AdBreak>) postBreaks) {
                           if (manager.canSelect("post")) {
                              requestQueue.offer(adBreak);
                              requested = 1;
                           }
                        }
                        // The post entry is removed once the window is reached, even if canSelect
                        // refused every break, so post-roll selection happens at most once.
                        adBreaks.remove(post);
                     } else {
                        requested = 0;
                     }
                     if (requested != 0) {
                        AdLog.log("Request Post Ads");
                        manager.dumpState();
                        manager.logState("post() select");
                        manager.requestAds();
                     }
                  }
                  manager.lastPositionSec = position;
               }
               // selectedBreak is checked even when the selection block above was skipped.
               AdBreak selected = manager.selectedBreak;
               if (selected != null) {
                  double offset = selected.timeOffset;
                  if (manager.liveSession != null) {
                     // For a live session, position becomes the wall-clock seconds since
                     // playbackStartTime.
                     position = (System.currentTimeMillis() - manager.playbackStartTime) / 1000.0;
                  }
                  // This branch covers a break that is still ahead with a positive offset. Example
                  // with offset 300: position 294 prepares, and 300 starts.
                  if (!(offset <= position) && !(offset <= 0.0)) {
                     double prepareTime = offset - 7.0;
                     // prepareNextAdPending is cleared here, so event 21 is sent only once per
                     // pending preparation.
                     if (prepareTime <= position && manager.prepareNextAdPending) {
                        AdLog.debug("progress() receiveFinished TrackingEvent.prepareNextAd5SecondsAgo");
                        manager.prepareNextAdPending = false;
                        manager.nextAdPrepared = true;
                        manager.listener.sendEvent(21);
                        LoadedAd next = (LoadedAd) loadedAds.peek();
                        if (next != null) {
                           manager.nextAdToStart = next.ad;
                        }
                     } else if (position < lastPosition && position < prepareTime) {
                        AdLog.debug("progress() prepare + prev seek");
                        manager.nextAdPrepared = false;
                        manager.cancelPrepare();
                     }
                  } else {
                     AdLog.debug("progress() ads start");
                     if (manager.nextAdPrepared) {
                        manager.nextAdPrepared = false;
                        manager.selectedBreak = null;
                        manager.startNextAd();
                     } else {
                        LoadedAd next = (LoadedAd) loadedAds.peek();
                        if (next != null) {
                           manager.nextAdToStart = next.ad;
                           manager.selectedBreak = null;
                        }
                     }
                  }
               }
               startAd: {
                  // nextAdToStart is cleared only when the queue head holds a non-null ad.
                  // Otherwise it stays set for a later tick.
                  if (manager.nextAdToStart != null) {
                     LoadedAd next = (LoadedAd) loadedAds.peek();
                     if (next != null) {
                        AdSource ad = next.ad;
                        if (ad != null) {
                           manager.nextAdToStart = null;
                           // A dai ad is not started through the ads manager. The ads are cleared
                           // and requested again instead.
                           if (ad.type.equals("dai")) {
                              manager.clearAds();
                              manager.requestAds();
                           } else {
                              AdsManager adsManager = manager.adsManager;
                              // With no ads manager, the ads are cleared and requested again, and
                              // the layout request and start log are skipped.
                              if (adsManager == null) {
                                 AdLog.warn("AdProxy Start: mAdsManager == null, url: " + ad.url);
                                 manager.clearAds();
                                 manager.requestAds();
                                 break startAd;
                              }
                              adsManager.start();
                           }
                           View overlay = manager.player.overlayView;
                           if (overlay != null) {
                              overlay.requestLayout();
                           }
                           AdLog.debug("AdProxy Start() : " + ad.url);
                        }
                     }
                  }
               }
               // This throws if the player was cleared by the calls above, and in that case the
               // tick is not reposted.
               manager.player.getClass();
               manager.handler.postDelayed(manager.progressRunnable, 250L);
               AdSource current = manager.currentAd;
               // For a dai ad, progress is reported as zero. Otherwise progress is sent only while
               // an ad player exists and adPlaying is true, in seconds against the ad's duration.
               if (current != null && current.type.equals("dai")) {
                  manager.listener.updateProgress(0.0, 0.0);
               } else if (manager.currentAdInfo != null) {
                  PlayerHolder holder = manager.adPlayerHolder;
                  if (holder != null && manager.adPlaying) {
                     manager.listener.updateProgress(((MediaPlayer) holder.player).getCurrentPosition() / 1000.0, manager.currentAdInfo.duration);
                  }
               }
            }
            return;
         }
         case 2: {
            // The heartbeat is reposted even when no ad player or renderer is present, so it keeps
            // running.
            if (manager.adPlayerHolder != null && manager.adRenderer != null) {
               manager.updateAdProgress(null);
            }
            manager.handler.postDelayed(manager.heartbeatRunnable, 1000L);
            return;
         }
         case 3: {
            // Example: a request made 5100 ms ago gives an elapsed time of 5.1.
            double elapsed = (System.currentTimeMillis() - manager.imaRequestTimestamp) / 1000.0;
            AdLog.debug("ima_response_timer ima_timeout: " + elapsed + ", mImaRequestTimestamp: " + manager.imaRequestTimestamp + ", mLastEvent: "
                  + manager.lastEvent);
            // The timeout fires only with a nonzero request timestamp, at least imaTimeoutSec
            // elapsed, and no event received yet. Clearing the timestamp and not reposting end the
            // polling. While any condition fails, including a zero timestamp, the check repeats
            // every 200 ms.
            if (manager.imaRequestTimestamp > 0L && elapsed >= manager.imaTimeoutSec && manager.lastEvent == null) {
               manager.imaRequestTimestamp = 0L;
               manager.clearAds();
               manager.cancelPrepare();
               if (manager.listener != null) {
                  AdLog.debug("receiveFailed .ima_not_response");
                  manager.listener.sendFailure(6);
               }
            } else {
               manager.handler.postDelayed(manager.imaTimeoutRunnable, 200L);
            }
            return;
         }
         default:
            manager.finishAd(Boolean.FALSE);
            return;
      }
   }
}
