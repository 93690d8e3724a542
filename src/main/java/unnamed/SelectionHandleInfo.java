/*
 * Immutable value describing one selection handle: which handle it is, a packed long position, an
 * anchor and visibility. equals, hashCode and toString all cover these four fields.
 */
package unnamed;

public final class SelectionHandleInfo {
    public final SelectionHandle handle;
    public final long position;
    public final MouseButton anchor;
    public final boolean visible;

    public SelectionHandleInfo(SelectionHandle selectionHandle, long position, MouseButton mouseButton, boolean visible) {
        this.handle = selectionHandle;
        this.position = position;
        this.anchor = mouseButton;
        this.visible = visible;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectionHandleInfo)) {
            return false;
        }
        SelectionHandleInfo selectionHandleInfo = (SelectionHandleInfo) obj;
        // position is a packed long, so it is compared through OffsetValue.equalsValue; handle and
        // anchor are compared by reference.
        return this.handle == selectionHandleInfo.handle
                && OffsetValue.equalsValue(this.position, selectionHandleInfo.position)
                && this.anchor == selectionHandleInfo.anchor
                && this.visible == selectionHandleInfo.visible;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the order handle, position, anchor, visible with multiplier 31, so
        // the fields that equals compares also decide the hash. HashUtils.combine mixes position
        // into handle's hash times 31.
        return Boolean.hashCode(this.visible)
                + ((this.anchor.hashCode()
                                + HashUtils.combine(
                                                this.handle.hashCode() * 31,
                                                31,
                                                this.position))
                        * 31);
    }

    @Override
    public final String toString() {
        // position is printed through OffsetValue.toDisplayString instead of as the raw long.
        return "SelectionHandleInfo(handle="
                + this.handle
                + ", position="
                + ((Object) OffsetValue.toDisplayString(this.position))
                + ", anchor="
                + this.anchor
                + ", visible="
                + this.visible
                + ")";
    }
}
