/*
 * An ApiException subtype that passes its message and code unchanged to its superclass.
 */
package unnamed;

public final class PlaybackStateEntry extends ApiException {
    public PlaybackStateEntry(String message, int code) {
        super(message, code);
    }
}
