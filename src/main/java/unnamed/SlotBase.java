package unnamed;

/** A slot, tied to the parent that holds it. */
public abstract class SlotBase {
    public final SlotParent parent;

    public SlotBase(SlotParent parent) {
        this.parent = parent;
    }
}
