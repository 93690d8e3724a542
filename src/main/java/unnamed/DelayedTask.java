/*
 * A Runnable that forwards an index and a time to the PlaybackService held by an ApiCallRunner.
 * The overload used picks the target: (runner, int, long) sets mode 0, and run then calls
 * notifyPrimary. (runner, long, int) sets mode 1, and run then calls notifySecondary.
 */
package unnamed;

public final class DelayedTask implements Runnable {
    public final int mode;
    public final ApiCallRunner runner;
    public final int index;
    public final long time;

    public DelayedTask(ApiCallRunner runner, int i, long j) {
        this.mode = 0;
        this.runner = runner;
        this.index = i;
        this.time = j;
    }

    @Override
    public final void run() {
        int i = this.mode;
        int i2 = this.index;
        long j = this.time;
        ApiCallRunner runner = this.runner;
        switch (i) {
            case 0:
                {
                    // runner.service is read when run executes, not at construction, and must be a
                    // PlaybackService or the cast throws ClassCastException.
                    PlaybackService playbackService = (PlaybackService) runner.service;
                    String str = AudioFormats.TAG;
                    playbackService.notifyPrimary(i2, j);
                    return;
                }
            default:
                {
                    PlaybackService playbackService2 = (PlaybackService) runner.service;
                    String str2 = AudioFormats.TAG;
                    playbackService2.notifySecondary(i2, j);
                    return;
                }
        }
    }

    public DelayedTask(ApiCallRunner runner, long j, int i) {
        this.mode = 1;
        this.runner = runner;
        this.time = j;
        this.index = i;
    }
}
