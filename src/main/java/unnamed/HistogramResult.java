/*
 * Immutable value holding a histogram's count, min, max and average, with value-based equality,
 * hashing and a readable string.
 */
package unnamed;

public final class HistogramResult {
    public final long count;
    public final double min;
    public final double max;
    public final double avg;

    public HistogramResult(long count, double min, double max, double avg) {
        this.count = count;
        this.min = min;
        this.max = max;
        this.avg = avg;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HistogramResult)) {
            return false;
        }
        HistogramResult histogramResult = (HistogramResult) obj;
        // Double.compare treats NaN as equal to NaN and tells 0.0 apart from -0.0, which keeps
        // equals consistent with Double.hashCode.
        return this.count == histogramResult.count && Double.compare(this.min, histogramResult.min) == 0 && Double.compare(this.max, histogramResult.max) == 0 && Double.compare(this.avg, histogramResult.avg) == 0;
    }

    @Override
    public final int hashCode() {
        // The count contributes first, scaled by 31. Min and max are then folded in through the
        // shared helper, and finally the hash of avg is added.
        int hashCode = Long.hashCode(this.count) * 31;
        int minHash = FormatUtils.hashCombineDouble(this.min, hashCode, 31);
        int maxHash = FormatUtils.hashCombineDouble(this.max, minHash, 31);
        return Double.hashCode(this.avg) + maxHash;
    }

    @Override
    public final String toString() {
        double d = this.min;
        double d2 = this.max;
        // For count 3, min 1.0, max 5.0 and avg 2.5 this gives HistogramResult(count=3, min=1.0,
        // max=5.0, avg=2.5).
        StringBuilder sb = new StringBuilder("HistogramResult(count=");
        sb.append(this.count);
        sb.append(", min=");
        sb.append(d);
        sb.append(", max=");
        sb.append(d2);
        sb.append(", avg=");
        sb.append(this.avg);
        sb.append(")");
        return sb.toString();
    }
}
