/*
 * Holds mutable layout counters: available space, flex line, position, offsets, last scroll delta
 * and layout direction. toString renders them as text.
 */
package unnamed;

public final class LayoutState {
    public int available;
    public boolean b;
    public int flexLinePosition;
    public int position;
    public int offset;
    public int scrollingOffset;
    public int lastScrollDelta;
    public int layoutDirection;
    public boolean i;

    @Override
    public final String toString() {
        // Fields b and i are left out of the text, and the item direction is printed as a fixed 1;
        // with available 100, the text starts LayoutState{mAvailable=100, mFlexLinePosition= and
        // the builder, layoutDirection and the closing brace go to appendAndToString last.
        StringBuilder sb = new StringBuilder("LayoutState{mAvailable=");
        sb.append(this.available);
        sb.append(", mFlexLinePosition=");
        sb.append(this.flexLinePosition);
        sb.append(", mPosition=");
        sb.append(this.position);
        sb.append(", mOffset=");
        sb.append(this.offset);
        sb.append(", mScrollingOffset=");
        sb.append(this.scrollingOffset);
        sb.append(", mLastScrollDelta=");
        sb.append(this.lastScrollDelta);
        sb.append(", mItemDirection=1, mLayoutDirection=");
        return HashUtils.appendAndToString(sb, this.layoutDirection, '}');
    }
}
