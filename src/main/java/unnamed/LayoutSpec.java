/*
 * Overflow state with no fields: its text, equality and hash always describe the Clip type with
 * zero minimum lines and zero cross-axis size, so any two instances are equal and share one hash.
 */
package unnamed;

public final class LayoutSpec {

    public final void placeOverflow(Measurable2 first, Measurable2 second, long bounds) {
        // Each non-null measurable reports a line count for the main-axis size of the horizontally
        // oriented bounds. Its cross-axis size for that count is then packed with the count into a
        // PackedIntPair.
        long orientRect = MessageParamsHelper.orientRect(bounds, Orientation.Horizontal);
        if (first != null) {
            int lineCount = first.lineCount(MathUtils.mainAxisSize(orientRect));
            new PackedIntPair(PackedIntPair.pack(lineCount, first.crossAxisSize(lineCount)));
        }
        if (second != null) {
            int secondLineCount = second.lineCount(MathUtils.mainAxisSize(orientRect));
            new PackedIntPair(PackedIntPair.pack(secondLineCount, second.crossAxisSize(secondLineCount)));
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LayoutSpec)) {
            return false;
        }
        ClipMode clipMode = ClipMode.Clip;
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(0) + HashUtils.combineHash(0, ClipMode.Clip.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        return "FlowLayoutOverflowState(type=" + ClipMode.Clip + ", minLinesToShowCollapse=0, minCrossAxisSizeToShowCollapse=0)";
    }
}
