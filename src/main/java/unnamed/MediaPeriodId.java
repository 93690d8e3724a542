/*
 * Value object built from an Object key and four numbers, where -1 marks an int or the long as
 * unset. Equality and hashing cover all five fields. The copy method gives back the same instance
 * when nothing would change.
 */
package unnamed;

public final class MediaPeriodId {
    /**
     * equals, hashCode and withPeriodUid all call methods on this field, so it must not be null.
     */
    public final Object adGroupIndex;
    public final int adIndexInAdGroup;
    public final int windowSequenceNumber;
    public final long periodUid;
    public final int nextAdGroupIndex;

    public MediaPeriodId(final Object adGroupIndex, final int adIndexInAdGroup, final int windowSequenceNumber, final long periodUid, final int nextAdGroupIndex) {
        this.adGroupIndex = adGroupIndex;
        this.adIndexInAdGroup = adIndexInAdGroup;
        this.windowSequenceNumber = windowSequenceNumber;
        this.periodUid = periodUid;
        this.nextAdGroupIndex = nextAdGroupIndex;
    }

    /**
     * Replaces adGroupIndex and keeps the other four fields. When o already equals the current
     * value, this same object is returned.
     */
    public final MediaPeriodId withPeriodUid(final Object o) {
        if (this.adGroupIndex.equals(o)) {
            return this;
        }
        return new MediaPeriodId(o, this.adIndexInAdGroup, this.windowSequenceNumber, this.periodUid, this.nextAdGroupIndex);
    }

    public final boolean hasAdIndexInAdGroup() {
        // -1 means no ad index; every shorter constructor stores -1 here.
        return this.adIndexInAdGroup != -1;
    }

    @Override
    public final boolean equals(final Object o) {
        boolean b = true;
        if (this == o) {
            return true;
        }
        if (!(o instanceof MediaPeriodId)) {
            return false;
        }
        if (!this.adGroupIndex.equals(((MediaPeriodId)o).adGroupIndex) || this.windowSequenceNumber != ((MediaPeriodId)o).windowSequenceNumber || this.periodUid != ((MediaPeriodId)o).periodUid || this.nextAdGroupIndex != ((MediaPeriodId)o).nextAdGroupIndex || this.adIndexInAdGroup != ((MediaPeriodId)o).adIndexInAdGroup) {
            b = false;
        }
        return b;
    }

    @Override
    public final int hashCode() {
        // The hash starts from 527 (17 * 31) and folds in each field by multiplying by 31. The
        // (int) cast keeps only the low 32 bits of periodUid, so 0x100000005L and 5L add the same
        // amount.
        return ((((527 + this.adGroupIndex.hashCode()) * 31 + this.adIndexInAdGroup) * 31 + this.windowSequenceNumber) * 31 + (int)this.periodUid) * 31 + this.nextAdGroupIndex;
    }

    /**
     * Argument order is (periodUid, adGroupIndex), and all three int fields become -1.
     */
    public MediaPeriodId(final long periodUid, final Object adGroupIndex) {
        this(adGroupIndex, -1, -1, periodUid, -1);
    }

    /**
     * Keeps the given nextAdGroupIndex, and sets adIndexInAdGroup and windowSequenceNumber to -1.
     */
    public MediaPeriodId(final Object adGroupIndex, final long periodUid, final int nextAdGroupIndex) {
        this(adGroupIndex, -1, -1, periodUid, nextAdGroupIndex);
    }

    /**
     * periodUid is -1 as well, so every numeric field is unset.
     */
    public MediaPeriodId(final Object adGroupIndex) {
        this(-1L, adGroupIndex);
    }
}
