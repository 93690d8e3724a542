/*
 * Immutable value for a drag gesture event that carries an offset and a progress value. Equality
 * and hashing use both fields, so two events with matching values count as equal.
 */
package unnamed;

public final class DragState extends GestureEvent {
    public final long newProgress;
    public final float offset;

    public DragState(float offset, long newProgress) {
        this.offset = offset;
        this.newProgress = newProgress;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DragState)) {
            return false;
        }
        DragState dragState = (DragState) obj;
        // Float.compare treats NaN as equal to NaN and separates 0.0 from -0.0, which keeps equals
        // consistent with Float.hashCode.
        return Float.compare(this.offset, dragState.offset) == 0 && this.newProgress == dragState.newProgress;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.newProgress) + (Float.hashCode(this.offset) * 31);
    }

    @Override
    public final String toString() {
        return "Drag(offset=" + this.offset + ", newProgress=" + this.newProgress + ")";
    }
}
