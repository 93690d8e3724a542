/*
 * Adds nothing to SlotBase; it only hands its parent to the superclass constructor.
 */
package unnamed;

public final class DefaultSlot extends SlotBase {
    public DefaultSlot(SlotParent parent) {
        super(parent);
    }
}
