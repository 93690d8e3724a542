package unnamed;

/**
 * A scroll request sent to a pager or list (next page, to a position…).
 */
public interface ScrollCommand {
}
