/*
 * Function1 with two kinds of drag geometry. Kind 0 derives a packed position from the smaller of
 * start and end, offset by half a dp value. The other kind maps a vertical offset to a value
 * between end and start and passes it to a callback held in target.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

public final class DragPositionLambda implements Function1 {
    public final int kind;
    public final float end;
    public final float start;
    public final ValueProvider2 state;
    public final Object target;

    public DragPositionLambda(Object obj, float f, float f2, ValueProvider2 valueProvider2, int i) {
        this.kind = i;
        this.target = obj;
        this.start = f;
        this.end = f2;
        this.state = valueProvider2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Density density = (Density) obj;
                density.getClass();
                // target is used as the Density, and the argument is only null-checked. The b
                // result goes into the upper 32 bits, so the lower half of the PackedIntPair2 is
                // zero.
                long packed = (long) FloatMath.b(Math.min(this.start, this.end) - ((Density) this.target).j0(((DpValue) this.state.getValue()).value) / 2.0f) << 32;
                return new PackedIntPair2(packed);
            default:
                // The float in the low 32 bits of the offset is divided by h() and subtracted from
                // 1, then clamped to 0..1. For example, with start 10, end 0, offset 25 and h()
                // 100, the fraction is 0.75 and the callback gets 7.5.
                float fraction = RangesKt.coerceIn(1.0f - Float.intBitsToFloat((int) (((OffsetValue) obj).packedValue & 4294967295L)) / ((Measurable) this.state).h(), 0.0f, 1.0f);
                ((Function1) this.target).invoke(((this.start - this.end) * fraction) + this.end);
                return Unit.INSTANCE;
        }
    }
}
