package unnamed;

/** Root of the font-family kinds; it carries no members of its own. */
public abstract class AbstractContent {
}
