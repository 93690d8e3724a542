/*
 * Decides whether a layout item needs clipping by comparing halves of packed 64-bit bounds against
 * packed constraints, with each half read as a 32-bit int. resolveClip returns a two-flag
 * ClipRequest. The spacing, padding and offset held by the calculator are used only to build the
 * bounds for its single nested retry.
 */
package unnamed;

public final class ClipLayoutCalculator {

    public final LayoutSpec layout;
    public final long offset;
    public final int spacing;
    public final int padding;

    public ClipLayoutCalculator(LayoutSpec layout, long offset, int spacing, int padding) {
        this.layout = layout;
        this.offset = offset;
        this.spacing = spacing;
        this.padding = padding;
    }

    public final ClipResult buildClip(ClipRequest input, boolean isVertical, int index, int total, int mainSize, int crossSize) {
        if(input.hasOverflow) {
            this.layout.getClass();
            ClipMode mode = ClipMode.Clip;
        }

        return null;
    }

    public final ClipRequest resolveClip(boolean isVertical, int measuredWidth, long clipBounds, PackedIntPair constraints, int remaining, int contentSize, int depth, boolean intersectsViewport, boolean shouldClip) {
        int nextContentSize = contentSize + depth;
        if(constraints == null) {
            return new ClipRequest(true, true);
        }

        long demoValue2 = constraints.value;
        this.layout.getClass();
        ClipMode mode0 = ClipMode.Clip;
        ClipMode mode1 = ClipMode.Clip;
        // Returns both flags set when the low half of clipBounds is below the low half of the
        // constraints; for example, low halves 100 and 120 give -20 and take this exit.
        if(remaining >= 0x7FFFFFFF || ((int)(clipBounds & 0xFFFFFFFFL)) - ((int)(demoValue2 & 0xFFFFFFFFL)) < 0) {
            return new ClipRequest(true, true);
        }

        if(measuredWidth == 0 || (measuredWidth < 0x7FFFFFFF && ((int)(clipBounds >> 0x20)) - ((int)(demoValue2 >> 0x20)) >= 0)) {
            Math.max(depth, (int)(demoValue2 & 0xFFFFFFFFL));
            return new ClipRequest(false, false);
        }

        if(intersectsViewport) {
            return new ClipRequest(true, true);
        }

        long demoValue3 = PackedIntPair.pack(MathUtils.maxWidth(this.offset), (((int)(clipBounds & 0xFFFFFFFFL)) - this.padding) - depth);
        long nextBounds = PackedIntPair.pack(((int)(demoValue2 >> 0x20)) - this.spacing, (int)(demoValue2 & 0xFFFFFFFFL));
        // The nested call passes measuredWidth 0 and a non-null constraint, so it always returns
        // from one of the earlier checks and never recurses again.
        ClipRequest demoResult0 = this.resolveClip(isVertical, 0, demoValue3, new PackedIntPair(nextBounds), remaining + 1, nextContentSize, 0, true, false);
        return new ClipRequest(true, demoResult0.hasOverflow);
    }
}
