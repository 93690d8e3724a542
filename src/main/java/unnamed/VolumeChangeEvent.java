/*
 * Listener event that passes its stored volume to a PlayerListener's onVolumeChanged. Both switch
 * branches make the same call, so kind does not change the result.
 */
package unnamed;

public final class VolumeChangeEvent implements ListenerEvent {
    public final int kind;
    public final float volume;

    public VolumeChangeEvent(int kind, float volume) {
        this.kind = kind;
        this.volume = volume;
    }

    @Override
    public final void invoke(Object it) {
        int i = this.kind;
        float volume = this.volume;
        // The argument must be a PlayerListener, or the cast throws ClassCastException.
        PlayerListener listener = (PlayerListener) it;
        switch (i) {
            case 0:
                listener.onVolumeChanged(volume);
                return;
            default:
                listener.onVolumeChanged(volume);
                return;
        }
    }
}
