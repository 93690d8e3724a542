/*
 * Runnable that carries one bandwidth sample (index, timeMs, durationMs) and, when run, delivers
 * it in one of two ways chosen by kind.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

public final class DeferredAction4 implements Runnable {
    public final int kind;
    public final Object target;
    public final int index;
    public final long timeMs;
    public final long durationMs;

    public DeferredAction4(Object target, int index, long timeMs, long durationMs, int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
        this.timeMs = timeMs;
        this.durationMs = durationMs;
    }

    @Override
    public void run() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            // Kind 0: the target must be a Timer2 whose callback is a BandwidthSampleListener, and
            // the sample goes to onSample unchanged.
            case 0 -> {
                BandwidthSampleListener listener = (BandwidthSampleListener) ((Timer2) target).callback;
                String description = Platform.description;
                listener.onSample(index, timeMs, durationMs);
            }
            // Any other kind: the target must be an EventSource, and the sample is sent through
            // its collector as event 1006, wrapped in a BandwidthEvent.
            default -> {
                Listener22 listener22 = ((EventSource) target).collector;
                KeyFormat keyFormat = listener22.periodQueue;
                ImmutableList immutableList = (ImmutableList) keyFormat.periods;
                PeriodId periodId = null;
                // With no queued periods, periodId stays null and eventTimeFor receives null;
                // otherwise the last queued period is used.
                if (!immutableList.isEmpty()) {
                    periodId = (PeriodId)ChipRowComposables.last((ImmutableList)keyFormat.periods);
                }
                MediaEventTime eventTime = listener22.eventTimeFor(periodId);
                listener22.send(eventTime, 1006, new BandwidthEvent(eventTime,index, timeMs, durationMs, 0));
            }
        }
    }
}
