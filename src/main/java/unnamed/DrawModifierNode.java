/*
 * A LayoutNode whose size is set once, in the constructor, by packing width and height into one
 * long for setMeasuredSize; every kind takes that same packing path. measure returns
 * Integer.MIN_VALUE for every kind and line, placeAt returns at once, and the three private
 * transform methods have empty bodies.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class DrawModifierNode extends LayoutNode {
    /**
     * Chooses the branch in measure, placeAt and the constructor; the result does not change with
     * it.
     */
    public final int kind;

    @Override
    public final int measure(AlignmentKey line) {
        switch (this.kind) {
            case 0:
                return Integer.MIN_VALUE;
            default:
                return Integer.MIN_VALUE;
        }
    }

    @Override
    public final void placeAt(long j, float f, Function1 function1) {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                return;
            default:
                return;
        }
    }

    public DrawModifierNode(int width, int height, int kind) {
        super();
        this.kind = kind;
        // Width goes to the upper 32 bits, height to the lower 32 bits
        switch (kind) {
            case 1: {
                // Masking with 4294967295L keeps only the low 32 bits of height, so a negative
                // height cannot sign-extend into the width half. For example, width 3 and height 5
                // pack to 0x0000000300000005.
                long low = height & 4294967295L;
                // The cast to long must come before the shift: an int shifted by 32 is shifted by
                // 0, which would mix width into the height bits.
                long high = (long) width << 32;
                setMeasuredSize(high | low);
                return;
            }
            case 2: {
                long low = height & 4294967295L;
                long high = (long) width << 32;
                setMeasuredSize(high | low);
                return;
            }
            default: {
                long low = height & 4294967295L;
                long high = (long) width << 32;
                setMeasuredSize(high | low);
                return;
            }
        }
    }

    private final void rotateBy(long j, float f, Function1 function1) {
    }

    private final void scaleBy(long j, float f, Function1 function1) {
    }

    private final void translateBy(long j, float f, Function1 function1) {
    }
}
