package unnamed;

/** What holds slots. */
public interface SlotParent {
}
