/*
 * No-argument function that returns a Boolean from the held TimestampSource: true unless the
 * masked currentTimeNanos reading equals the packed constant.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class FiniteCheckLambda implements Function0 {
    public final int kind;
    public final TimestampSource value;

    public FiniteCheckLambda(final TimestampSource value, final int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        final int kind = this.kind;
        final TimestampSource value = this.value;
        // Sign bits are masked off before comparing with the packed (NaN, NaN) value
        switch (kind) {
            case 0:
                // The mask clears bit 31 and bit 63 of the reading; both kinds run the same test.
                return (0x7fffffff7fffffffL & value.currentTimeNanos()) != 9205357640488583168L;
            default:
                return (0x7fffffff7fffffffL & value.currentTimeNanos()) != 9205357640488583168L;
        }
    }
}
