package unnamed;

/** Callback that a dialog's list settings carry; the builder only holds it. */
public interface DialogListCallback {
}
