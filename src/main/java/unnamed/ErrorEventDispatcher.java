package unnamed;

public final class ErrorEventDispatcher implements EventAction2 {
    public final  MediaEventTime owner;
    public final int eventType;
    public final  Exception error;

    @Override
    public final void invoke(final Object o) {
        // Type 0 goes to the video codec callback, 1 to DRM session, and 2 to audio codec. Any
        // other type goes to the audio sink callback. o must be a VideoAudioListener.
        switch (eventType) {
            case 0:
                ((VideoAudioListener)o).onVideoCodecError(owner, error);
                return;
            case 1:
                ((VideoAudioListener)o).onDrmSessionManagerError(owner, error);
                return;
            case 2:
                ((VideoAudioListener)o).onAudioCodecError(owner, error);
                return;
            default:
                ((VideoAudioListener)o).onAudioSinkError(owner, error);
                return;
        }
    }

    public ErrorEventDispatcher(MediaEventTime eventTime, Exception exception, int n) {
        super();
        this.eventType = n;
        this.owner = eventTime;
        this.error = exception;
    }
}
