package unnamed;

/** Base of PlayerHolder. */
public abstract class PlayerBase {
}
