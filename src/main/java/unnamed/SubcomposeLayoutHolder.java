/*
 * Holds a measure policy and a subcomposition state that is attached later. Three ViewModelBinder
 * instances, built with indexes 0, 1 and 2, each refer back to this holder. requireState gives the
 * attached state, or fails with a "not attached" message if none has been set.
 */
package unnamed;

public final class SubcomposeLayoutHolder {

    /**
     * Null until attached from outside. requireState is the checked way to read it, and direct
     * reads must handle null.
     */
    public SubcompositionState state;
    public final SlotPolicy measurePolicy;
    public final ViewModelBinder activeSlots;
    public final ViewModelBinder reusableSlots;
    public final ViewModelBinder precomposeSlots;

    public SubcomposeLayoutHolder(SlotPolicy measurePolicy) {
        this.measurePolicy = measurePolicy;
        this.activeSlots = new ViewModelBinder(this, 0);
        this.reusableSlots = new ViewModelBinder(this, 1);
        this.precomposeSlots = new ViewModelBinder(this, 2);
    }

    public final SubcompositionState requireState() {
        SubcompositionState current = this.state;
        if (current != null) {
            return current;
        }
        EnumValidator.throwIllegalState("SubcomposeLayoutState is not attached to SubcomposeLayout");
        return null;
    }
}
