/*
 * Reads a size from an OwnerState, chosen by kind. Kind 0 adds startExtra to baseSize, kind 1 adds
 * endExtra, and any other value returns baseSize alone. The values are read on every call, so
 * later changes to the owner show up.
 */
package unnamed;

public final class StackedSizeMeasure extends SizeMeasure {
    public final int kind;
    public final OwnerState owner;

    public StackedSizeMeasure(OwnerState ownerState, int kind) {
        super(ownerState);
        this.kind = kind;
        this.owner = ownerState;
    }

    @Override
    public final float measure() {
        BaseOwnerState item;
        switch (this.kind) {
            case 1:
                item = this.owner;
                return item.baseSize + item.endExtra;
            case 0:
                item = this.owner;
                return item.baseSize + item.startExtra;
            default:
                item = this.owner;
                return item.baseSize;
        }
    }
}
