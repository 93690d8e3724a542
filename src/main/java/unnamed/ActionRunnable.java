/*
 * Runs one playback notification on the timer's dispatcher. The constructor fixes the timer, the
 * event and a mode, and run uses the mode to pick the callback. Mode 0 reports the event as
 * started. Every other mode value reports it as stopped, so only 0 has a meaning of its own.
 */
package unnamed;

public final class ActionRunnable implements Runnable {
    public final int mode;
    public final Timer2 this$0;
    public final PlaybackEvent event;

    public ActionRunnable(Timer2 timer2, PlaybackEvent playbackEvent, int i) {
        this.mode = i;
        this.this$0 = timer2;
        this.event = playbackEvent;
    }

    @Override
    public final void run() {
        int i = this.mode;
        PlaybackEvent playbackEvent = this.event;
        Timer2 timer2 = this.this$0;
        switch (i) {
            case 0: {
                EventDispatcher dispatcher = (EventDispatcher) timer2.dispatcher;
                String deviceName = DeviceInfo.NAME;
                dispatcher.notifyStarted(playbackEvent);
                return;
            }
            default: {
                EventDispatcher dispatcher = (EventDispatcher) timer2.dispatcher;
                String deviceName = DeviceInfo.NAME;
                dispatcher.notifyStopped(playbackEvent);
                return;
            }
        }
    }
}
