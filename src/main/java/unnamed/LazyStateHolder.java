/*
 * Creates one StateHolder7 on the first call to either getter and keeps it in holder, so later
 * calls to both getters read the same instance unless holder is reassigned. A holder set
 * beforehand is used as is.
 */
package unnamed;

import kotlin.sequences.Sequence;

public abstract class LazyStateHolder implements TitledSequenceSource {
    public StateHolder7 holder;

    @Override // unnamed.TitledSequenceSource
    public final Sequence getSequence() {
        StateHolder7 holder7 = this.holder;
        if (holder7 == null) {
            holder7 = new StateHolder7();
        }
        this.holder = holder7;
        return holder7.queue;
    }

    @Override // unnamed.TitledSequenceSource
    public final String getTitle() {
        StateHolder7 holder7 = this.holder;
        if (holder7 == null) {
            holder7 = new StateHolder7();
        }
        this.holder = holder7;
        return holder7.title;
    }
}
