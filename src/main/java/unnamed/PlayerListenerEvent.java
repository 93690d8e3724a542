/*
 * Holds one int value. As a mapper it returns that value, and as an event it delivers the value to
 * a media3 Player.Listener through the callback chosen by kind.
 */
package unnamed;

public final class PlayerListenerEvent implements EventAction2, Mapper {
    public final int kind;
    public final int value;

    public PlayerListenerEvent(int value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object apply(Object p1) {
        // The input must be an Integer or the cast throws, and the result is always the stored
        // value.
        Integer it = (Integer) p1;
        return this.value;
    }

    @Override
    public void invoke(Object p1) {
        int kind = this.kind;
        int value = this.value;
        androidx.media3.common.Player.Listener p = (androidx.media3.common.Player.Listener) p1;
        // Kinds 0 and 3 both report a repeat mode, kind 1 reports an audio session id, and kind 2
        // or any other value reports a playback state.
        switch (kind) {
            case 0:
                p.onRepeatModeChanged(value);
                return;
            case 1:
                p.onAudioSessionIdChanged(value);
                return;
            case 3:
                p.onRepeatModeChanged(value);
                return;
            default:
                p.onPlaybackStateChanged(value);
                return;
        }
    }
}
