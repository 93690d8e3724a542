/*
 * Forwards one boolean player change to an AnalyticsListener, picking the callback by kind: 0 is
 * playing, 1 is shuffle mode, 2 is skip silence, and any other kind calls both loading callbacks.
 */
package unnamed;

import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class PlayerEventDispatcher implements EventAction2 {
    public final int kind;
    public final Object eventTime;
    public final boolean value;

    /**
     * This constructor fixes kind 4, so invoke always takes the default branch and sends the two
     * loading callbacks with the given event time.
     */
    public PlayerEventDispatcher(boolean z, PlayerFragmentBinding playerFragmentBinding, LoadingEventTime loadingEventTime) {
        this.kind = 4;
        this.value = z;
        this.eventTime = loadingEventTime;
    }

    public PlayerEventDispatcher(MediaEventTime mediaEventTime, int i, boolean z) {
        this.kind = i;
        this.eventTime = mediaEventTime;
        this.value = z;
    }

    @Override
    public void invoke(Object obj) {
        int kind = this.kind;
        boolean z = this.value;
        MediaEventTime mediaEventTime = (MediaEventTime) this.eventTime;
        AnalyticsListener listener = (AnalyticsListener) obj;
        switch (kind) {
            case 0:
                listener.onIsPlayingChanged(mediaEventTime, z);
                return;
            case 1:
                listener.onShuffleModeChanged(mediaEventTime, z);
                return;
            case 2:
                listener.onSkipSilenceEnabledChanged(mediaEventTime, z);
                return;
            default:
                // The older onLoadingChanged and the newer onIsLoadingChanged both receive the
                // same value.
                listener.onLoadingChanged(mediaEventTime, z);
                listener.onIsLoadingChanged(mediaEventTime, z);
                return;
        }
    }
}
