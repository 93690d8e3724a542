package unnamed;

import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class ErrorEventDispatcher implements EventAction2 {
    public final  AnalyticsListener.EventTime owner;
    public final int eventType;
    public final  Exception error;

    @Override
    public final void invoke(final Object o) {
        // Type 0 goes to the video codec callback, 1 to DRM session, and 2 to audio codec. Any
        // other type goes to the audio sink callback. o must be a AnalyticsListener.
        switch (eventType) {
            case 0:
                ((AnalyticsListener)o).onVideoCodecError(owner, error);
                return;
            case 1:
                ((AnalyticsListener)o).onDrmSessionManagerError(owner, error);
                return;
            case 2:
                ((AnalyticsListener)o).onAudioCodecError(owner, error);
                return;
            default:
                ((AnalyticsListener)o).onAudioSinkError(owner, error);
                return;
        }
    }

    public ErrorEventDispatcher(AnalyticsListener.EventTime eventTime, Exception exception, int n) {
        super();
        this.eventType = n;
        this.owner = eventTime;
        this.error = exception;
    }
}
