package unnamed;

import java.math.RoundingMode;

/**
 * Maps incoming timestamps to a local timeline by adding one offset, which is fixed by the first
 * timestamp seen so that it lands on anchorUs. -9223372036854775807 marks an unset time here. An
 * anchor of Long.MAX_VALUE makes the offset 0 at once. An anchor of Long.MAX_VALUE - 1 defers the
 * anchor to waitForAnchor, either through the thread-local value or by blocking until another
 * thread sets the offset. The wrapped variants first unwrap a 33-bit counter, 8589934592 being
 * 2^33, against the last timestamp. Every method is synchronized, which lets wait and notifyAll
 * pair up on this object.
 */
public final class SyncedClock {

    public final ThreadLocal threadAnchor = new ThreadLocal();

    public long offsetUs;
    public long lastPtsUs;
    public long anchorUs;

    public SyncedClock(long anchorUs) {
        super();
        reset(anchorUs);
    }

    public final synchronized long getAnchorUs() {
        long anchorUs = this.anchorUs;
        // Both special anchors report as unset, so callers never see the markers.
        return (anchorUs == Long.MAX_VALUE || anchorUs == Long.MAX_VALUE - 1) ? -9223372036854775807L : anchorUs;
    }

    public final synchronized boolean isInitialized() {
        return offsetUs != -9223372036854775807L;
    }

    public final synchronized void reset(long anchorUs) {
        this.anchorUs = anchorUs;
        this.offsetUs = anchorUs == Long.MAX_VALUE ? 0L : -9223372036854775807L;
        this.lastPtsUs = -9223372036854775807L;
    }

    public final synchronized long toLocalUs(long timeUs) {

            if (timeUs == -9223372036854775807L) {
                return -9223372036854775807L;
            }

        if (!this.isInitialized()) {
            long anchor = this.anchorUs;

            if (anchor == Long.MAX_VALUE - 1) {
                Long localAnchor = (Long) this.threadAnchor.get();
                anchor = localAnchor;
            }

            // The first call pins the offset. For example, anchor 1000000 and first time 5000 give
            // offset 995000, so a later 6000 maps to 1001000. notifyAll then releases threads
            // blocked in waitForAnchor.
            this.offsetUs = anchor - timeUs;
            notifyAll();
        }
        this.lastPtsUs = timeUs;

        return timeUs + this.offsetUs;
    }

       public final synchronized long toLocalUsWrapped(long timeUs) {

            if (timeUs == -9223372036854775807L) {
                return -9223372036854775807L;
            }


        long j = this.lastPtsUs;
        long adjusted;

        if (j == -9223372036854775807L) {
            adjusted = timeUs;
        } else {
            long l1 = 1000000;
            long l2 = 90000;

            String label = AudioFormats.LABEL;
            long halfWrap = 0x100000000L;
            // k picks the wrap count that puts timeUs nearest the scaled last value, and the
            // closer of wraps k-1 and k wins. For example, scaledLast 2^33 + 100 and timeUs 50
            // give k = 1, and 2^33 + 50 is chosen.
            long scaledLast = AudioFormats.scaleTimestamp(j, l2, l1, RoundingMode.DOWN);

            long j2 = scaledLast + halfWrap;
            long k = j2 / 8589934592L;
            long l4 = timeUs + (k - 1) * 8589934592L;
            long l5 = k * 8589934592L + timeUs;
            long minus1 = l4 - scaledLast;

            long abs1 = Math.abs(minus1);
            long minus2 = l5 - scaledLast;

            long abs2 = Math.abs(minus2);
            adjusted = abs1 < abs2 ? l4 : l5;
        }

        String label = AudioFormats.LABEL;
        long localUs = AudioFormats.scaleTimestamp(adjusted, 1000000L, 90000L, RoundingMode.DOWN);

        return this.toLocalUs(localUs);
    }


    public final synchronized long toLocalUsCeil(long timeUs) {

            if (timeUs == -9223372036854775807L) {
                return -9223372036854775807L;
            }


        long j = this.lastPtsUs;
        long calculated;

        if (j == -9223372036854775807L) {
            calculated = timeUs;
        } else {
            long l1 = 1000000;
            long l2 = 90000;

            String label = AudioFormats.LABEL;
            long scaledLast = AudioFormats.scaleTimestamp(j, l2, l1, RoundingMode.DOWN);
            long modClock = scaledLast / 8589934592L;

            long option1 = timeUs + modClock * 8589934592L;
            long option2 = timeUs + (modClock + 1) * 8589934592L;

            // Picks the first wrap not before scaledLast, so time never steps back. For example,
            // scaledLast 2^33 + 100 and timeUs 50 give 2·2^33 + 50.
            calculated = option1 >= scaledLast ? option1 : option2;
        }

        String label = AudioFormats.LABEL;

        long localUs = AudioFormats.scaleTimestamp(calculated, 1000000L, 90000L, RoundingMode.DOWN);

        return this.toLocalUs(localUs);
    }


    public final synchronized void waitForAnchor(long anchor, boolean threadLocal) throws InterruptedException {
        // Only valid with the deferred anchor (Long.MAX_VALUE - 1).
        AssertUtil.checkState(this.anchorUs == Long.MAX_VALUE - 1);
        if (this.isInitialized()) {
            return;
        }

        // With threadLocal, the anchor is stored for the next toLocalUs on this thread. Otherwise
        // the thread waits, looping until the offset is set.
        if (threadLocal) {
            this.threadAnchor.set(Long.valueOf(anchor));
        } else {
          while(!isInitialized()){
              this.wait();
          }
        }
    }
}
