package unnamed;

public final class AnalyticsEventInvoker implements EventAction2 {
    public final int type;
    public final MediaEventTime time;

    public AnalyticsEventInvoker(MediaEventTime mediaEventTime, int type) {
        this.type = type;
        this.time = mediaEventTime;
    }

    @Override
    public final void invoke(Object obj) {
        // Types 0–3 select specific callbacks; any other value reports player release.
        switch (this.type) {
            case 0:
                ((VideoAudioListener) obj).onDrmKeysRemoved(this.time);
                return;
            case 1:
                ((VideoAudioListener) obj).onDrmKeysRestored(this.time);
                return;
            case 2:
                ((VideoAudioListener) obj).onSeekStarted(this.time);
                return;
            case 3:
                ((VideoAudioListener) obj).onDrmSessionReleased(this.time);
                return;
            default:
                ((VideoAudioListener) obj).onPlayerReleased(this.time);
                return;
        }
    }
}
