package unnamed;

/** An item of a filtered list. */
public interface ListItem {
}
