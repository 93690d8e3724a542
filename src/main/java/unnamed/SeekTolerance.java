/*
 * Seek tolerance made of two non-negative bounds, before and after, around a target time. resolve
 * snaps the target to one of two candidate sample times when a candidate lies within [time -
 * before, time + after], choosing the nearer one; otherwise it returns the lower bound. Shared
 * constants cover zero, unbounded and before-only tolerance.
 */
package unnamed;

public final class SeekTolerance {
    public final long after;

    public final long before;
    public static final SeekTolerance TOLERANCE_ZERO = new SeekTolerance(0, 0);
    /**
     * Long.MAX_VALUE on both sides accepts any candidate; the int casts turn each bound into -1,
     * so its hashCode is -32.
     */
    public static final SeekTolerance TOLERANCE_INFINITE = new SeekTolerance(Long.MAX_VALUE, Long.MAX_VALUE);
    public static final SeekTolerance BEFORE_SYNC = new SeekTolerance(Long.MAX_VALUE, 0);
    public static final SeekTolerance DEFAULT;

    static {
        new SeekTolerance(0, Long.MAX_VALUE);
        // DEFAULT is the same instance as TOLERANCE_ZERO, so resolving with it returns the
        // requested time unchanged.
        DEFAULT = TOLERANCE_ZERO;
    }

    public SeekTolerance(long before, long after) {
        boolean afterValid = true;
        // A negative bound fails these checks before any field is set.
        AssertUtil.checkTrue(before >= 0);
        if (after < 0) {
            afterValid = false;
        }
        AssertUtil.checkTrue(afterValid);
        this.before = before;
        this.after = after;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SeekTolerance.class != obj.getClass()) {
            return false;
        }
        SeekTolerance other = (SeekTolerance) obj;
        return this.before == other.before && this.after == other.after;
    }

    @Override
    public final int hashCode() {
        // Casting keeps only the low 32 bits of each long, so values that differ only above bit 31
        // share a hash.
        return (((int) this.before) * 31) + ((int) this.after);
    }

    public final long resolve(long timeUs, long sampleBeforeTimeUs, long sampleAfterTimeUs) {
        long before = this.before;
        long after = this.after;
        if (before == 0 && after == 0) {
            return timeUs;
        }
        String unset = AudioFormats.UNSET;
        long minTimeUs = timeUs - before;
        // saturating subtraction: clamp to Long.MIN_VALUE / Long.MAX_VALUE on overflow
        long add = ((timeUs ^ before) >= 0) | ((timeUs ^ minTimeUs) >= 0) ? minTimeUs : ((minTimeUs >>> 63) ^ 1L) + Long.MAX_VALUE;
        // Any value clamped by the line above ends up as Long.MIN_VALUE, so an underflowing lower
        // bound admits every earlier candidate.
        if ((add == Long.MIN_VALUE && minTimeUs != Long.MIN_VALUE) || (add == Long.MAX_VALUE && minTimeUs != Long.MAX_VALUE)) {
            add = Long.MIN_VALUE;
        }
        long maxTimeUs = AudioFormats.saturatedAdd(timeUs, after);
        boolean isBeforeSampleInRange = add <= sampleBeforeTimeUs && sampleBeforeTimeUs <= maxTimeUs;
        boolean isAfterSampleInRange = add <= sampleAfterTimeUs && sampleAfterTimeUs <= maxTimeUs;
        // Example: time 1000 with before 300 and after 500 gives the range 700 to 1500. Candidates
        // 800 and 1400 both fit, at distances 200 and 400, so 800 wins. On equal distances the
        // before sample is kept.
        if (isBeforeSampleInRange && isAfterSampleInRange) {
            long beforeSampleDistance = Math.abs(sampleBeforeTimeUs - timeUs);
            if (beforeSampleDistance > Math.abs(sampleAfterTimeUs - timeUs)) {
                return sampleAfterTimeUs;
            }
            return sampleBeforeTimeUs;
        } else if (isBeforeSampleInRange) {
            return sampleBeforeTimeUs;
        } else {
            if (isAfterSampleInRange) {
                return sampleAfterTimeUs;
            }
            // Neither candidate fits. For example, time 1000 with bounds 100 and 100 and
            // candidates 800 and 1400 returns the lower bound, 900.
            return add;
        }
    }
}
