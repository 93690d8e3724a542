/*
 * Computes a target's position relative to an anchor. It starts at the anchor's position, adds the
 * top-start alignment of the anchor size, subtracts the top-start-aligned target offset, and adds
 * the fixed offset with x mirrored in right-to-left layouts. Offsets are packed longs, with x in
 * the high 32 bits and y in the low 32 bits.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;
public final class RelativeOffset implements OffsetProvider {
    public final long offset;

    public RelativeOffset(long offset) {
        this.offset = offset;
    }

    @Override // unnamed.OffsetProvider
    public final long calculatePosition(SizeInfo size, long targetSize, LayoutDirection layoutDirection, long targetOffset) {
        BoxAlignment alignment = AlignmentCompanion.topStart;
        int width = size.width();
        // Width is packed into the high half and height into the low half before aligning.
        long aligned = alignment.align(0L, size.height() & 0xffffffffL | (long) width << 32, layoutDirection);
        long alignedTarget = alignment.align(0L, targetOffset, layoutDirection);
        // negate both packed components of the aligned target offset
        long negatedTarget = -(int) (alignedTarget & 0xffffffffL) & 0xffffffffL | (long) -(int) (alignedTarget >> 32) << 32;
        long offset = this.offset;
        // mirror the horizontal component for right-to-left layouts
        long directedOffset = (long) ((int) (offset >> 32) * (layoutDirection == LayoutDirection.Ltr ? 1 : -1)) << 32 | (int) (offset & 0xffffffffL) & 0xffffffffL;
        // Example: an offset of x 10, y 5 in Rtl adds (-10, 5) to the sum.
        return Offsets.plus(Offsets.plus(Offsets.plus(size.position(), aligned), negatedTarget), directedOffset);
    }
}
