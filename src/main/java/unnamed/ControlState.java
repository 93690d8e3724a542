package unnamed;

/** The state of a player control (see ToggleState). */
public interface ControlState {
}
