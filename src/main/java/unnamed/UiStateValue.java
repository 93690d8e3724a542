package unnamed;

/** A value read from the UI state. */
public interface UiStateValue {
}
