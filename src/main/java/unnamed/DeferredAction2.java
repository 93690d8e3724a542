/*
 * Runs one of three deferred steps on a LoadingMediaPeriod, picked by kind: mark a retry as
 * pending, try to finish preparation, or ask the period's callback to continue loading.
 */
package unnamed;

public final class DeferredAction2 implements Runnable {
    public final int kind;
    public final LoadingMediaPeriod self;

    public DeferredAction2(LoadingMediaPeriod period, int i) {
        this.kind = i;
        this.self = period;
    }

    @Override
    public final void run() {
        int i = this.kind;
        LoadingMediaPeriod period = this.self;
        switch (i) {
            case 0:
                period.pendingRetry = true;
                break;
            case 1:
                period.maybeFinishPrepare();
                break;
            default:
                // Every kind other than 0 and 1 lands here; nothing happens after release, and
                // getClass() throws NullPointerException first if no callback is set.
                if (!period.released) {
                    PeriodCallback callback = period.callback;
                    callback.getClass();
                    callback.onContinueLoadingRequested(period);
                    break;
                }
                break;
        }
    }
}
