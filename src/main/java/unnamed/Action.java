package unnamed;

/** A user action sent to a view model. */
public interface Action {
}
