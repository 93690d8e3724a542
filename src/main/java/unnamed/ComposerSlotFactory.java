package unnamed;

/** Slot spec chosen by kind. */
public class ComposerSlotFactory {
    public final int kind;

    public ComposerSlotFactory(int kind) {
        this.kind = kind;
    }
}
