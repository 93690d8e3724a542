/*
 * Presents several child timelines, each paired with a uid, as one timeline whose windows and
 * periods run child after child. The constructor records where each child's windows and periods
 * begin. Each lookup maps a global index to a child and a local index, delegates to the child,
 * then shifts the returned indices back to global space and wraps uids as Pair(child uid, inner
 * uid). The window walks step between children in natural or shuffle order and skip children with
 * no windows.
 */
package unnamed;

import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class ConcatenatedTimeline extends Timeline2 {
    public static final int DEFAULT_INDEX;
    public final int[] firstPeriodIndices;
    public final int[] firstWindowIndices;
    /**
     * Maps each child's uid to its position in timelines. With duplicate uids the later child
     * wins, because the constructor's put overwrites.
     */
    public final HashMap childIndexByUid;
    /**
     * Taken from the shuffle order's length, not from timelines, so both must hold the same number
     * of children for the walks below to stay in bounds.
     */
    public final int childCount;
    public final Object[] uids;
    public final Timeline2[] timelines;
    public final int periodCount;
    public final ShuffleIndices shuffleOrder;
    public final int windowCount;

    @Override
    public final TimelinePeriod getPeriod(final int n, final TimelinePeriod period, final boolean b) {
        // A binary search on n + 1 over the start indices picks child e. n minus that child's
        // start is the local period index, and the child's window index is shifted by its first
        // window index.
        final int e = AudioFormats.binarySearchFloor(this.firstPeriodIndices, n + 1, false, false);
        final int n2 = this.firstWindowIndices[e];
        final int n3 = this.firstPeriodIndices[e];
        final Timeline2 timeline2 = this.timelines[e];
        timeline2.getPeriod(n - n3, period, b);
        period.windowIndex += n2;
        // The child's period uid is wrapped with the child uid only when uids are requested;
        // getClass throws NullPointerException if the child left the uid null.
        if (b) {
            final Object object = this.uids[e];
            final Object b2 = period.uid;
            b2.getClass();
            period.uid = Pair.create(object, b2);
        }
        return period;
    }

    @Override
    public final TimelinePeriod getPeriodByUid(final Object o, final TimelinePeriod period) {
        // o must be a Pair of child uid and inner period uid, and the pair itself becomes the
        // result's uid. An unknown child uid leaves the index at -1, and the array read then
        // throws ArrayIndexOutOfBoundsException.
        final Pair pair = (Pair)o;
        final Object first = pair.first;
        final Object second = pair.second;
        final Integer n = (Integer) this.childIndexByUid.get(first);
        int intValue = -1;
        if (n != null) {
            intValue = n;
        }
        final int n2 = this.firstWindowIndices[intValue];
        this.timelines[intValue].getPeriodByUid(second, period);
        period.windowIndex += n2;
        period.uid = o;
        return period;
    }

    @Override
    public final int getIndexOfPeriod(final Object o) {
        // Returns -1 for a non-Pair, for an unknown child uid, or when the child does not know the
        // inner uid. Otherwise it returns the child's local index plus the child's first period
        // index.
        if (o instanceof Pair) {
            final Pair pair = (Pair)o;
            final Object first = pair.first;
            final Object second = pair.second;
            final Integer n = (Integer) this.childIndexByUid.get(first);
            int intValue = -1;
            if (n != null) {
                intValue = n;
            }
            if (intValue == -1) {
                return -1;
            }
            final int indexOfPeriod = this.timelines[intValue].getIndexOfPeriod(second);
            if (indexOfPeriod != -1) {
                return this.firstPeriodIndices[intValue] + indexOfPeriod;
            }
        }
        return -1;
    }

    @Override
    public final Object getUidOfPeriod(final int n) {
        final int e = AudioFormats.binarySearchFloor(this.firstPeriodIndices, n + 1, false, false);
        final int n2 = this.firstPeriodIndices[e];
        final Object uidOfPeriod = this.timelines[e].getUidOfPeriod(n - n2);
        return Pair.create(this.uids[e], uidOfPeriod);
    }

    @Override
    public final androidx.media3.common.Timeline.Window getWindow(final int n, final androidx.media3.common.Timeline.Window window, final long n2) {
        final int e = AudioFormats.binarySearchFloor(this.firstWindowIndices, n + 1, false, false);
        final int n3 = this.firstWindowIndices[e];
        final int n4 = this.firstPeriodIndices[e];
        final Timeline2 timeline2 = this.timelines[e];
        timeline2.getWindow(n - n3, window, n2);
        final Object object = this.uids[e];
        final Object q = androidx.media3.common.Timeline.Window.SINGLE_WINDOW_UID;
        final Object a = window.uid;
        // The shared single-window uid is compared by reference; a child reporting it gets the
        // child uid alone, and any other window uid is wrapped as a Pair so windows from different
        // children stay distinct.
        if (q != a) {
            window.uid = Pair.create(object, a);
        }
        else {
            window.uid = object;
        }
        // The child's period range is local, so both ends move by the child's first period index:
        // local 0..1 in a child starting at period 2 becomes 2..3.
        window.firstPeriodIndex += n4;
        window.lastPeriodIndex += n4;
        return window;
    }

    @Override
    public final int getLastWindowIndex(final boolean b) {
        // With no children there is no window. Otherwise the walk starts at the last child in
        // shuffle or natural order and moves back past empty children.
        int previousChildIndex = this.childCount;
        if (previousChildIndex == 0) {
            return -1;
        }
        if (b) {
            final int[] b2 = this.shuffleOrder.order;
            if (b2.length > 0) {
                previousChildIndex = b2[b2.length - 1];
            }
            else {
                previousChildIndex = -1;
            }
        }
        else {
            --previousChildIndex;
        }
        while (true) {
            final Timeline2[] timelines = this.timelines;
            if (!timelines[previousChildIndex].isEmpty()) {
                return this.firstWindowIndices[previousChildIndex] + timelines[previousChildIndex].getLastWindowIndex(b);
            }
            previousChildIndex = this.getPreviousChildIndex(previousChildIndex, b);
            if (previousChildIndex == -1) {
                return -1;
            }
        }
    }

    @Override
    public final int getNextWindowIndex(final int n, final int n2, final boolean b) {
        final int e = AudioFormats.binarySearchFloor(this.firstWindowIndices, n + 1, false, false);
        final int n3 = this.firstWindowIndices[e];
        final Timeline2 timeline2 = this.timelines[e];
        int n4 = 0;
        // Mode 2 is not handed to the child, which gets 0 instead, so the child never wraps within
        // itself. Other modes pass through unchanged.
        if (n2 != 2) {
            n4 = n2;
        }
        final int nextWindowIndex = timeline2.getNextWindowIndex(n - n3, n4, b);
        if (nextWindowIndex != -1) {
            return n3 + nextWindowIndex;
        }
        // Example with window counts [2, 0, 3] and starts [0, 2, 2]: if child 0 returns -1 after
        // window 1, empty child 1 is skipped, and child 2's first window, say local 0, gives
        // global 2.
        int n5 = this.getNextChildIndex(e, b);
        while (n5 != -1 && this.timelines[n5].isEmpty()) {
            n5 = this.getNextChildIndex(n5, b);
        }
        if (n5 != -1) {
            return this.firstWindowIndices[n5] + this.timelines[n5].getFirstWindowIndex(b);
        }
        // Past the last non-empty child, mode 2 wraps to the whole timeline's first window, while
        // other modes end with -1.
        if (n2 == 2) {
            return this.getFirstWindowIndex(b);
        }
        return -1;
    }

    @Override
    public final int getPreviousWindowIndex(final int n, final int n2, final boolean b) {
        // Mirrors getNextWindowIndex: the mode handling is the same, but it walks backwards and
        // lands on a child's last window, and mode 2 wraps to the whole timeline's last window.
        final int e = AudioFormats.binarySearchFloor(this.firstWindowIndices, n + 1, false, false);
        final int n3 = this.firstWindowIndices[e];
        final Timeline2 timeline2 = this.timelines[e];
        int n4 = 0;
        if (n2 != 2) {
            n4 = n2;
        }
        final int previousWindowIndex = timeline2.getPreviousWindowIndex(n - n3, n4, b);
        if (previousWindowIndex != -1) {
            return n3 + previousWindowIndex;
        }
        int n5 = this.getPreviousChildIndex(e, b);
        while (n5 != -1 && this.timelines[n5].isEmpty()) {
            n5 = this.getPreviousChildIndex(n5, b);
        }
        if (n5 != -1) {
            return this.firstWindowIndices[n5] + this.timelines[n5].getLastWindowIndex(b);
        }
        if (n2 == 2) {
            return this.getLastWindowIndex(b);
        }
        return -1;
    }

    @Override
    public final int getFirstWindowIndex(final boolean b) {
        if (this.childCount == 0) {
            return -1;
        }
        int n = 0;
        int n2;
        // In shuffle mode the walk starts at the first child of the shuffle order, otherwise at
        // child 0. It then moves forward past empty children and gives -1 if all are empty.
        if (b) {
            final int[] b2 = this.shuffleOrder.order;
            if (b2.length > 0) {
                n2 = b2[0];
            }
            else {
                n2 = -1;
            }
        }
        else {
            n2 = 0;
        }
        while (true) {
            if (!this.timelines[n2].isEmpty()) {
                break;
            }
            n = this.getNextChildIndex(n2, b);
            n2 = n;
            if (n == -1) {
                return -1;
            }
        }
        return this.firstWindowIndices[n2] + this.timelines[n2].getFirstWindowIndex(b);
    }

    @Override
    public final int getWindowCount() {
        return this.windowCount;
    }

    @Override
    public final int getPeriodCount() {
        return this.periodCount;
    }

    /**
     * In shuffle mode, indexInOrder gives the child's position and the child at the next position
     * is returned. Example: with order [2, 0, 1] and indexInOrder [1, 2, 0], child 0 is at
     * position 2, so the next child is 1, and child 1 at the last position gives -1.
     */
    public final int getNextChildIndex(final int n, final boolean b) {
        if (b) {
            final ShuffleIndices shuffleOrder = this.shuffleOrder;
            final int next = shuffleOrder.indexInOrder[n] + 1;
            final int[] order = shuffleOrder.order;
            if (next < order.length) {
                return order[next];
            }
            return -1;
        }
        final int childCount = this.childCount;
        if (n < childCount - 1) {
            return n + 1;
        }
        return -1;
    }

    public final int getPreviousChildIndex(final int n, final boolean b) {
        if (b) {
            final ShuffleIndices shuffleOrder = this.shuffleOrder;
            final int previous = shuffleOrder.indexInOrder[n] - 1;
            if (previous >= 0) {
                return shuffleOrder.order[previous];
            }
            return -1;
        }
        if (n > 0) {
            return n - 1;
        }
        return -1;
    }

    public ConcatenatedTimeline(final ArrayList list, final ShuffleIndices shuffleOrder) {
        // Both helpers iterate the same list, so timelines and uids line up by position; every
        // element must be a TimelineEntry.
        this(timelinesOf(list), uidsOf(list), shuffleOrder);
    }

    private static Timeline2[] timelinesOf(final ArrayList list) {
        final Timeline2[] array = new Timeline2[list.size()];
        final Iterator iterator = list.iterator();
        int n = 0;{
            while (iterator.hasNext()) {
                array[n] = ((TimelineEntry) iterator.next()).getTimeline();
                ++n;
            }
            return array;
        }
    }

    private static Object[] uidsOf(final ArrayList list) {
        final Object[] array = new Object[list.size()];
        final Iterator iterator = list.iterator();
        int n = 0;
        while (iterator.hasNext()) {
            array[n] = ((TimelineEntry) iterator.next()).getUid();
            ++n;
        }
        return array;
    }

    public ConcatenatedTimeline(final Timeline2[] timelines, final Object[] uids, final ShuffleIndices shuffleOrder) {
        this.shuffleOrder = shuffleOrder;
        final int[] b = shuffleOrder.order;
        this.childCount = b.length;
        final int length = timelines.length;
        this.timelines = timelines;
        this.firstPeriodIndices = new int[length];
        this.firstWindowIndices = new int[length];
        this.uids = uids;
        this.childIndexByUid = new HashMap();
        int n = 0;
        int i = 0;
        int n2 = 0;
        // Each start array gets the running sum before that child's counts are added. Example:
        // window counts [2, 0, 3] and period counts [2, 0, 4] give firstWindowIndices [0, 2, 2],
        // firstPeriodIndices [0, 2, 2], windowCount 5 and periodCount 6.
        while (i < length) {
            final Timeline2 timeline = timelines[i];
            this.timelines[i] = timeline;
            this.firstWindowIndices[i] = n;
            this.firstPeriodIndices[i] = n2;
            n += this.timelines[i].getWindowCount();
            n2 += this.timelines[i].getPeriodCount();
            this.childIndexByUid.put(uids[i], i);
            ++i;
        }
        this.windowCount = n;
        this.periodCount = n2;
    }

    static {
        DEFAULT_INDEX = 0;
    }
}
