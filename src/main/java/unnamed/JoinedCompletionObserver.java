/*
 * Subscribes a sink to a wrapped completion source, then bumps a counter supplied from outside.
 * Instances that share one AtomicInteger together fire onDone once, after the second subscription
 * among them. The mode picks which concrete source type the wrapped source is treated as.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class JoinedCompletionObserver implements CompletionSource {
    public final int mode;
    public final CompletionSource source;
    public final AtomicInteger counter;
    public final JoinCallback onDone;

    public JoinedCompletionObserver(CompletionSource source, AtomicInteger counter, JoinCallback onDone, int mode) {
        this.mode = mode;
        this.source = source;
        this.counter = counter;
        this.onDone = onDone;
    }

    @Override
    public final void subscribe(CompletionObserver sink) {
        // Mode 0 requires a FirstCompletionSource, and any other mode requires a
        // SecondCompletionSource; a mismatch fails at the cast.
        switch (this.mode) {
            case 0:
                FirstCompletionSource first = (FirstCompletionSource)source;
                first.subscribe(sink);
                // incrementAndGet is atomic, so only the call that moves the counter from 1 to 2
                // runs onDone. For example, with two instances sharing a counter at 0, the first
                // subscribe makes it 1 and the second makes it 2 and fires; any later call reaches
                // 3 or more and does not fire.
                if (counter.incrementAndGet() == 2) {
                    onDone.run();
                }
                return;
            default:
                SecondCompletionSource second = (SecondCompletionSource)source;
                second.subscribe(sink);
                if (counter.incrementAndGet() == 2) {
                    onDone.run();
                }
                return;
        }
    }
}
