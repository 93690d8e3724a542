/*
 * IllegalStateException subtype, with or without message, adding no state.
 */
package unnamed;

public final class PlayerStateException extends IllegalStateException {

    public PlayerStateException() {
        super();
    }

    public PlayerStateException(String message) {
        super(message);
    }
}
