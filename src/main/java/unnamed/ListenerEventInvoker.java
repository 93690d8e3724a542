/*
 * Sends one audio or video enable/disable notification to a VideoAudioListener, with the event
 * type chosen at construction.
 */
package unnamed;

public final class ListenerEventInvoker implements EventAction2 {
    public final int eventType;
    public final MediaEventTime eventTime;
    public final MediaFormat2 format;

    public ListenerEventInvoker(MediaEventTime eventTime, MediaFormat2 format, int eventType) {
        this.eventType = eventType;
        this.eventTime = eventTime;
        this.format = format;
    }

    @Override
    public final void invoke(Object object) {
        int eventType = this.eventType;
        MediaFormat2 format = this.format;
        MediaEventTime eventTime = this.eventTime;
        // The object passed in must be a VideoAudioListener, or the cast throws
        // ClassCastException.
        VideoAudioListener listener = (VideoAudioListener) object;
        // Type 0 calls onVideoDisabled, 1 calls onAudioEnabled and 2 calls onAudioDisabled; any
        // other value, including a negative one, falls through to onVideoEnabled.
        switch (eventType) {
            case 0: {
                listener.onVideoDisabled(eventTime, format);
                return;
            }
            case 1: {
                listener.onAudioEnabled(eventTime, format);
                return;
            }
            case 2: {
                listener.onAudioDisabled(eventTime, format);
                return;
            }
            default: {
                listener.onVideoEnabled(eventTime, format);
                return;
            }
        }
    }
}
