package unnamed;

/** A gesture on the player's seek bar (drag, jump). */
public abstract class GestureEvent {
}
