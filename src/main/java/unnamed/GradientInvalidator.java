/*
 * Asks a PlaybackListener to process message 2 on its handler, but only when its scheduling is
 * enabled or scheduling is offloaded.
 */
package unnamed;

public final class GradientInvalidator {
    public final PlaybackListener player;

    public GradientInvalidator(PlaybackListener playbackListener) {
        this.player = playbackListener;
    }

    /**
     * With schedulingEnabled set, the message is always sent, after getClass() makes a null
     * scheduler throw. With neither flag set, nothing is sent.
     */
    public final void scheduleUpdate() {
        PlaybackListener playbackListener = this.player;
        if (playbackListener.schedulingEnabled) {
            playbackListener.scheduler.getClass();
        } else if (!playbackListener.offloadScheduling) {
            return;
        }
        playbackListener.handler.sendEmptyMessage(2);
    }
}
