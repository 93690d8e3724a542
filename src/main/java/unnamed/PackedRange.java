package unnamed;

import java.util.Objects;

/**
 * Immutable value holding a start, a scale and an end; equality compares all three fields, so two
 * ranges differing only in scale are unequal.
 */
public final class PackedRange {

    public final long start;
    public final float scale;
    public final long end;

    public PackedRange(PackedRangeBuilder r) {
        this.start = r.start;
        this.scale = r.scale;
        this.end = r.end;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PackedRange)) {
            return false;
        }
        PackedRange packedRange = (PackedRange) o;
        // Float compared as Float.equals does, so NaN scales equal each other while 0.0 and -0.0 do not;
        // this matches hashCode, which boxes the float.
        return this.start == packedRange.start && Float.compare(this.scale, packedRange.scale) == 0 && this.end == packedRange.end;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(Long.valueOf(this.start), Float.valueOf(this.scale), Long.valueOf(this.end));
    }
}
