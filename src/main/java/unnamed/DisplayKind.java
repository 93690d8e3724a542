package unnamed;

/** A kind of display (e.g. PopupKind.POPUP), named by its value. */
public abstract class DisplayKind {
    public final String value;

    public DisplayKind(String value) {
        this.value = value;
    }
}
