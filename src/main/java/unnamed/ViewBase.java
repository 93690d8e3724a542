package unnamed;

/** Base of the view kinds; it carries no members of its own. */
public abstract class ViewBase {
}
