/*
 * Task that starts its LottieDrawable when kind is 0 and stops it for any other kind, each time it
 * runs.
 */
package unnamed;

public final class TaskRunnable implements Task3 {
    public final int kind;
    public final com.airbnb.lottie.LottieDrawable queue;

    public TaskRunnable(com.airbnb.lottie.LottieDrawable queue, int kind) {
        this.kind = kind;
        this.queue = queue;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        com.airbnb.lottie.LottieDrawable queue = this.queue;
        switch (kind) {
            case 0:
                queue.start();
                return;
            default:
                queue.stop();
                return;
        }
    }
}
