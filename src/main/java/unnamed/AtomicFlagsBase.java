/*
 * Keeps flag bits in an AtomicInteger so threads can test and add bits without locks; nothing here
 * ever clears a bit.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class AtomicFlagsBase implements SfeHolder {
    public final AtomicInteger flags = new AtomicInteger(0);

    public final boolean isFlagSet(int flag) {
        return (this.flags.get() & flag) != 0;
    }

    public final void setFlag(int flag) {
        AtomicInteger flags;
        int oldValue;
        // Loops until the bit is seen already set or a compare-and-set adds it.
        do {
            flags = this.flags;
            oldValue = flags.get();
        } while ((oldValue & flag) == 0 && !flags.compareAndSet(oldValue, oldValue | flag));

    }
}
