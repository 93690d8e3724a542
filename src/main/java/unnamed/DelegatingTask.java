/*
 * Wraps a result object, forwarding its size and the b, c, d and e accessors to delegate, while
 * a() runs next.a() around bookkeeping on a SubcomposeState. With stateIndex 0, it stores value as
 * the owner's currentIndex, runs next.a() and drops every slot entry whose key is no longer at an
 * index below currentIndex. It then trims to reuseIndex. Any other stateIndex stores value as
 * reuseIndex instead, runs next.a(), and trims only when the owner's layout node has no owner.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DelegatingTask implements x98 {
    public final int stateIndex;
    public final SubcomposeState owner;
    public final int value;
    public final x98 next;
    public final x98 delegate;

    public DelegatingTask(x98 delegate, SubcomposeState owner, int value, x98 next, int stateIndex) {
        this.stateIndex = stateIndex;
        this.owner = owner;
        this.value = value;
        this.next = next;
        this.delegate = delegate;
    }

    @Override
    public final void a() {
        int state = this.stateIndex;
        x98 next = this.next;
        int value = this.value;
        SubcomposeState owner = this.owner;
        switch (state) {
            case 0: {
                owner.currentIndex = value;
                next.a();
                KeyIndexMap indices = owner.slotIndices;
                SlotHashMap slots = owner.slotMap;
                // slotMap keeps one control byte per entry, eight per long; an entry is processed
                // only when its byte is below 128, and the entry index is the group times eight
                // plus the byte position.
                long[] metadata = slots.metadata;
                int lastGroup = metadata.length - 2;
                if (lastGroup >= 0) {
                    int group = 0;
                    while (true) {
                        // word is a local copy, so removals made in this group do not alter the
                        // bytes still to be scanned.
                        long word = metadata[group];
                        // groups whose slots are all empty or deleted are skipped
                        if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                            // Every group but the last scans eight bytes and the last scans seven,
                            // because ~(group - lastGroup) >>> 31 is 1 only when group equals
                            // lastGroup; e.g. with lastGroup 1, group 0 scans 8 and group 1 scans
                            // 7.
                            int slotCount = 8 - (~(group - lastGroup) >>> 31);
                            for (int slot = 0; slot < slotCount; slot++) {
                                if ((0xffL & word) < 128L) {
                                    int entry = (group << 3) + slot;
                                    Object key = slots.keys[entry];
                                    SlotHandle handle = (SlotHandle) slots.values[entry];
                                    int index = indices.indexOf(key);
                                    // An entry stays only if its key has an index below
                                    // currentIndex; a key missing from slotIndices gives a
                                    // negative index and is removed too.
                                    if (index < 0 || index >= owner.currentIndex) {
                                        if (index >= 0) {
                                            Object deleted = Sentinels.DELETED;
                                            Object[] entries = indices.entries;
                                            Object previous = entries[index];
                                            // The key's place in slotIndices is overwritten with
                                            // the DELETED sentinel rather than shifted, so the
                                            // other indices stay unchanged.
                                            entries[index] = deleted;
                                        }
                                        // The slot handle is disposed only when the key was among
                                        // the deactivated keys; otherwise the entry is dropped
                                        // from slotMap without disposal.
                                        if (owner.deactivatedKeys.removeKey(key)) {
                                            handle.dispose();
                                        }
                                        slots.removeAt(entry);
                                    }
                                }
                                word >>= 8;
                            }
                            // Only the last group scans fewer than eight bytes, so the scan ends
                            // after it.
                            if (slotCount != 8) {
                                break;
                            }
                        }
                        if (group == lastGroup) {
                            break;
                        }
                        group++;
                    }
                }
                owner.trimSlots(owner.reuseIndex);
                return;
            }
            default:
                owner.reuseIndex = value;
                next.a();
                if (owner.layoutNode.owner == null) {
                    owner.trimSlots(owner.reuseIndex);
                }
                return;
        }
    }

    /**
     * Both branches of this accessor and of the ones below return the delegate's value, so
     * stateIndex affects only a().
     */
    @Override
    public final Map b() {
        int i = this.stateIndex;
        x98 delegate = this.delegate;
        switch (i) {
            case 0:
                return delegate.b();
            default:
                return delegate.b();
        }
    }

    @Override
    public final Function1 c() {
        int i = this.stateIndex;
        x98 delegate = this.delegate;
        switch (i) {
            case 0:
                return delegate.c();
            default:
                return delegate.c();
        }
    }

    @Override
    public final Function2 d() {
        int i = this.stateIndex;
        x98 delegate = this.delegate;
        switch (i) {
            case 0:
                return delegate.d();
            default:
                return delegate.d();
        }
    }

    @Override
    public final Function1 e() {
        int i = this.stateIndex;
        x98 delegate = this.delegate;
        switch (i) {
            case 0:
                return delegate.e();
            default:
                return delegate.e();
        }
    }

    @Override
    public final int getHeight() {
        int i = this.stateIndex;
        x98 delegate = this.delegate;
        switch (i) {
            case 0:
                return delegate.getHeight();
            default:
                return delegate.getHeight();
        }
    }

    @Override
    public final int getWidth() {
        int i = this.stateIndex;
        x98 delegate = this.delegate;
        switch (i) {
            case 0:
                return delegate.getWidth();
            default:
                return delegate.getWidth();
        }
    }
}
