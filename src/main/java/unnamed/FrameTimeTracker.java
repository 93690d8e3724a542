/*
 * Judges whether frame timestamps arrive at a steady interval: the first two samples fix a
 * reference interval, later intervals are checked against it, and a 15-slot ring flags recent
 * outliers.
 */
package unnamed;

import java.util.Arrays;

public final class FrameTimeTracker {
    public long startTime;
    public long lastInterval;
    public long lastTime;
    public long sampleCount;
    public long validCount;
    public long intervalSum;
    public int outlierCount;
    /**
     * Indexed by sampleCount % 15; outlierCount always equals the number of true slots.
     */
    public final boolean[] outlierFlags = new boolean[15];

    public final boolean isStable() {
        return this.sampleCount > 15 && this.outlierCount == 0;
    }

    public final void addSample(long time) {
        long count = this.sampleCount;
        if (count == 0) {
            this.startTime = time;
        } else if (count == 1) {
            long interval = time - this.startTime;
            // Set only here, so later intervals are judged against the first interval, not a
            // running average.
            this.lastInterval = interval;
            this.intervalSum = interval;
            this.validCount = 1L;
        } else {
            long interval = time - this.lastTime;
            // Slots are reused, e.g. samples 2 and 17 share slot 2, so a flag reflects only the
            // latest interval mapped there.
            int slot = (int) (count % 15);
            // Intervals within 1 ms of the reference interval count as valid
            if (Math.abs(interval - this.lastInterval) <= 1000000) {
                this.validCount++;
                this.intervalSum += interval;
                boolean[] flags = this.outlierFlags;
                if (flags[slot]) {
                    flags[slot] = false;
                    this.outlierCount--;
                }
            } else {
                boolean[] flags = this.outlierFlags;
                if (!flags[slot]) {
                    flags[slot] = true;
                    this.outlierCount++;
                }
            }
        }
        this.sampleCount++;
        this.lastTime = time;
    }

    public final void reset() {
        this.sampleCount = 0L;
        this.validCount = 0L;
        this.intervalSum = 0L;
        this.outlierCount = 0;
        Arrays.fill(this.outlierFlags, false);
    }
}
