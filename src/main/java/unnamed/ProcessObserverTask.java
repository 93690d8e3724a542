/*
 * Runnable that later invokes one of two static ConvivaAnalytics.ProcessObserver callbacks on the
 * observer it was given, chosen by kind.
 */
package unnamed;

import com.conviva.sdk.ConvivaAnalytics;

public final class ProcessObserverTask
        implements Runnable {
    // Selects which ProcessObserver callback run() invokes.
    public final int kind;
    public final ConvivaAnalytics.ProcessObserver observer;

    public ProcessObserverTask(ConvivaAnalytics.ProcessObserver processObserver, int n) {
        this.kind = n;
        this.observer = processObserver;
    }

    @Override
    public final void run() {
        int n = this.kind;
        ConvivaAnalytics.ProcessObserver processObserver = this.observer;
        // kind 0 runs b; every other value, negatives included, runs a.
        switch (n) {
            case 0: {
                ConvivaAnalytics.ProcessObserver.b(processObserver);
                break;
            }
            default: {
                ConvivaAnalytics.ProcessObserver.a(processObserver);
            }
        }
    }
}
