package unnamed;

/** An item that EqualsPredicate compares by equals. */
public interface MatchItem {
}
