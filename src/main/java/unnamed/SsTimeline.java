/*
 * Exposes a SmoothStreaming manifest as a timeline with exactly one window spanning all its
 * periods. Period uids are integers offset by firstPeriodIndex, and period positions are measured
 * from the first period's start minus positionInFirstPeriodUs. For a live manifest whose
 * dvrWindowLengthUs differs from -9223372036854775807 while startTimeUs equals it, getWindow also
 * projects the default position forward and snaps it to a segment start.
 */
package unnamed;

import java.util.List;
import androidx.media3.exoplayer.smoothstreaming.manifest.SsManifest;
import androidx.media3.common.AdPlaybackState;

public final class SsTimeline extends Timeline2 {
   public final long windowStartUs;
   public final long windowDurationUs;
   public final long durationUs;
   public final int firstPeriodIndex;
   public final long positionInFirstPeriodUs;
   public final long maxPositionUs;
   public final long defaultPositionUs;
   public final SsManifest ssManifest;
   public final ResultBundle manifest;
   public final LiveConfig liveConfig;

   public SsTimeline(long windowStartUs, long windowDurationUs, long durationUs, int firstPeriodIndex, long positionInFirstPeriodUs, long maxPositionUs, long defaultPositionUs, SsManifest ssManifest, ResultBundle manifest, LiveConfig liveConfig) {
      // A live manifest must come with a liveConfig and any other must not; any other mix fails
      // the check.
      AssertUtil.checkState(ssManifest.isLive == (liveConfig != null));
      this.windowStartUs = windowStartUs;
      this.windowDurationUs = windowDurationUs;
      this.durationUs = durationUs;
      this.firstPeriodIndex = firstPeriodIndex;
      this.positionInFirstPeriodUs = positionInFirstPeriodUs;
      this.maxPositionUs = maxPositionUs;
      this.defaultPositionUs = defaultPositionUs;
      this.ssManifest = ssManifest;
      this.manifest = manifest;
      this.liveConfig = liveConfig;
   }

   @Override
   public final int getIndexOfPeriod(Object uid) {
      if (!(uid instanceof Integer)) {
         return -1;
      } else {
         // With firstPeriodIndex 5, for example, uid 7 maps to index 2 when there are at least
         // three periods; non-Integer or out-of-range uids give -1.
         int index = (Integer)uid - this.firstPeriodIndex;
         return index >= 0 && index < this.getPeriodCount() ? index : -1;
      }
   }

   @Override
   public final Period getPeriod(int periodIndex, Period period, boolean setIds) {
      AssertUtil.checkElementIndexFormatted(periodIndex, this.getPeriodCount());
      SsManifest ssManifest = this.ssManifest;
      String id = setIds ? ssManifest.getPeriod(periodIndex).label : null;
      Integer uid = setIds ? Integer.valueOf(this.firstPeriodIndex + periodIndex) : null;
      long periodDurationUs = ssManifest.getPeriodDurationUs(periodIndex);
      // For example, a period starting 10000 ms after the first, with positionInFirstPeriodUs of
      // 2000000, sits at 8000000 us in the window.
      long positionInWindowUs = MediaTimeUtil.msToUs(ssManifest.getPeriod(periodIndex).timeMillis - ssManifest.getPeriod(0).timeMillis) - this.positionInFirstPeriodUs;
      period.set(id, uid, 0, periodDurationUs, positionInWindowUs, AdPlaybackState.NONE, false);
      return period;
   }

   @Override
   public final int getPeriodCount() {
      return this.ssManifest.periods.size();
   }

   @Override
   public final Object getUidOfPeriod(int periodIndex) {
      AssertUtil.checkElementIndexFormatted(periodIndex, this.getPeriodCount());
      return this.firstPeriodIndex + periodIndex;
   }

   @Override
   public final Window getWindow(int windowIndex, Window window, long defaultPositionProjectionUs) {
      AssertUtil.checkElementIndexFormatted(windowIndex, 1);
      SsManifest ssManifest = this.ssManifest;
      boolean isLive = ssManifest.isLive;
      long startPositionUs = this.defaultPositionUs;
      adjust: {
         if (isLive && ssManifest.dvrWindowLengthUs != -9223372036854775807L && ssManifest.startTimeUs == -9223372036854775807L) {
            // A positive projection moves the start forward; if that passes maxPositionUs, the
            // start becomes -9223372036854775807 and snapping is skipped.
            if (defaultPositionProjectionUs > 0L) {
               startPositionUs += defaultPositionProjectionUs;
               if (startPositionUs > this.maxPositionUs) {
                  startPositionUs = -9223372036854775807L;
                  break adjust;
               }
            }

            long positionInPeriodUs = this.positionInFirstPeriodUs + startPositionUs;
            long periodDurationUs = ssManifest.getPeriodDurationUs(0);
            int periodIndex = 0;
            // Subtracts whole period durations until the position fits inside a period or the last
            // period is reached: positionInFirstPeriodUs 1 s plus a 25 s start gives 26 s, which
            // over three 10 s periods ends in period 2 at 6 s.
            while (periodIndex < ssManifest.periods.size() - 1 && positionInPeriodUs >= periodDurationUs) {
               positionInPeriodUs -= periodDurationUs;
               periodIndex++;
               periodDurationUs = ssManifest.getPeriodDurationUs(periodIndex);
            }

            ManifestPeriod period = ssManifest.getPeriod(periodIndex);
            List items = period.items;
            int size = items.size();
            int itemIndex = 0;
            while (true) {
               if (itemIndex >= size) {
                  itemIndex = -1;
                  break;
               }
               // Uses the first item whose index field is 2; if there is none, the start is left
               // unsnapped.
               if (((Element2)items.get(itemIndex)).index == 2) {
                  break;
               }
               itemIndex++;
            }

            // Snap the start position to the start of the segment that contains it.
            if (itemIndex != -1) {
               SegmentIndex segmentIndex = ((androidx.media3.exoplayer.dash.manifest.Representation)((Element2)period.items.get(itemIndex)).items.get(0)).getInitData();
               if (segmentIndex != null && segmentIndex.getSegmentCount(periodDurationUs) != 0L) {
                  // Pulls the start back by the offset inside the segment: continuing the example,
                  // a segment starting at 5 s turns the 25 s start into 5 + 25 - 6 = 24 s.
                  startPositionUs = segmentIndex.getTimeUs(segmentIndex.getSegmentNum(positionInPeriodUs, periodDurationUs)) + startPositionUs - positionInPeriodUs;
               }
            }
         }
      }

      Object uid = Window.SINGLE_WINDOW_UID;
      // Repeats the live condition used above to flag the window as dynamic; the window is always
      // seekable and covers periods 0 through the last.
      boolean isDynamic = ssManifest.isLive && ssManifest.dvrWindowLengthUs != -9223372036854775807L && ssManifest.startTimeUs == -9223372036854775807L;
      int lastPeriodIndex = this.getPeriodCount() - 1;
      long positionInFirstPeriodUs = this.positionInFirstPeriodUs;
      window.set(uid, this.manifest, ssManifest, this.windowStartUs, this.windowDurationUs, this.durationUs, true, isDynamic, this.liveConfig, startPositionUs, this.maxPositionUs, 0, lastPeriodIndex, positionInFirstPeriodUs);
      return window;
   }

   @Override
   public final int getWindowCount() {
      return 1;
   }
}
