/*
 * Value object made of sixteen long fields, with equals and hashCode covering all of them.
 * Equality compares each pair of fields through Color2.isSame, so it follows that helper's rule
 * instead of plain ==. hashCode folds the same sixteen fields in order through HashUtils.combine.
 */
package unnamed;

public final class MetricSet {
    public final long metric1;
    public final long metric2;
    public final long metric3;
    public final long metric4;
    public final long metric5;
    public final long metric6;
    public final long metric7;
    public final long metric8;
    public final long metric9;
    public final long metric10;
    public final long metric11;
    public final long metric12;
    public final long metric13;
    public final long metric14;
    public final long metric15;
    public final long metric16;

    /**
     * Arguments are stored positionally, so swapping two of them silently swaps their fields;
     * being primitives, they need no copying.
     */
    public MetricSet(long metric1, long metric2, long metric3, long metric4, long metric5, long metric6, long metric7, long metric8, long metric9, long metric10, long metric11, long metric12, long metric13, long metric14, long metric15, long metric16) {
        this.metric1 = metric1;
        this.metric2 = metric2;
        this.metric3 = metric3;
        this.metric4 = metric4;
        this.metric5 = metric5;
        this.metric6 = metric6;
        this.metric7 = metric7;
        this.metric8 = metric8;
        this.metric9 = metric9;
        this.metric10 = metric10;
        this.metric11 = metric11;
        this.metric12 = metric12;
        this.metric13 = metric13;
        this.metric14 = metric14;
        this.metric15 = metric15;
        this.metric16 = metric16;
    }

    @Override
    public final boolean equals(Object obj) {
        // A same-reference check skips the sixteen field comparisons.
        if (this == obj) {
            return true;
        }
        // null or any other type gives false. Otherwise fields are compared from metric1 to
        // metric16, and the first pair that isSame rejects ends the check with false.
        return (obj instanceof MetricSet) && Color2.isSame(this.metric1, ((MetricSet) obj).metric1) && Color2.isSame(this.metric2, ((MetricSet) obj).metric2) && Color2.isSame(this.metric3, ((MetricSet) obj).metric3) && Color2.isSame(this.metric4, ((MetricSet) obj).metric4) && Color2.isSame(this.metric5, ((MetricSet) obj).metric5) && Color2.isSame(this.metric6, ((MetricSet) obj).metric6) && Color2.isSame(this.metric7, ((MetricSet) obj).metric7) && Color2.isSame(this.metric8, ((MetricSet) obj).metric8) && Color2.isSame(this.metric9, ((MetricSet) obj).metric9) && Color2.isSame(this.metric10, ((MetricSet) obj).metric10) && Color2.isSame(this.metric11, ((MetricSet) obj).metric11) && Color2.isSame(this.metric12, ((MetricSet) obj).metric12) && Color2.isSame(this.metric13, ((MetricSet) obj).metric13) && Color2.isSame(this.metric14, ((MetricSet) obj).metric14) && Color2.isSame(this.metric15, ((MetricSet) obj).metric15) && Color2.isSame(this.metric16, ((MetricSet) obj).metric16);
    }

    @Override
    public final int hashCode() {
        // Nesting works from the inside out: hash(metric1)*31 is combined with metric2 using
        // multiplier 31, that result with metric3, and so on up to metric15. hash(metric16) is
        // then added outside the nest. The field order therefore matters: two sets holding the
        // same values in different fields generally hash differently.
        return Long.hashCode(this.metric16) + HashUtils.combine(HashUtils.combine(HashUtils.combine(HashUtils.combine(HashUtils.combine(HashUtils.combine(HashUtils.combine(HashUtils.combine(HashUtils.combine(HashUtils.combine(HashUtils.combine(HashUtils.combine(HashUtils.combine(HashUtils.combine(Long.hashCode(this.metric1) * 31, 31, this.metric2), 31, this.metric3), 31, this.metric4), 31, this.metric5), 31, this.metric6), 31, this.metric7), 31, this.metric8), 31, this.metric9), 31, this.metric10), 31, this.metric11), 31, this.metric12), 31, this.metric13), 31, this.metric14), 31, this.metric15);
    }
}
