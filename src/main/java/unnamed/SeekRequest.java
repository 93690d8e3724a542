package unnamed;

/** Base of the kinds of seek a player is asked for. */
public abstract class SeekRequest {
}
