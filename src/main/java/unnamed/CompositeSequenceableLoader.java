/*
 * Combines several media loaders into one, pairing each with the list of track types it serves,
 * and answers every query by folding over all of them. Long.MIN_VALUE means a loader has nothing
 * left, and the combined answer is MIN_VALUE only when no loader reports anything else.
 * continueLoading keeps pushing the loaders that are furthest behind until a pass makes no
 * progress. Buffered position prefers loaders that carry track type 1, 2 or 4 and remembers their
 * last answer in lastPositionUs.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.List;

public final class CompositeSequenceableLoader implements MediaLoader {
    public final com.google.common.collect.c loaders;
    /**
     * Last buffered position taken from a loader with track type 1, 2 or 4; it starts at a
     * sentinel meaning no such position has been seen yet.
     */
    public long lastPositionUs;


    public CompositeSequenceableLoader(final List list, final List list2) {
        final ImmutableListBuilder builder = ImmutableList.k();
        final int size = list.size();
        final int size2 = list2.size();
        // Loaders and track-type lists are paired by index, so both lists must be the same length;
        // a mismatch fails the state check.
        StateChecks.checkStateDefault(size == size2);
        for (int i = 0; i < list.size(); ++i) {
            builder.add(new LoaderWithTypes((MediaLoader) list.get(i), (List) list2.get(i)));
        }
        this.loaders = builder.build();
        this.lastPositionUs = -9223372036854775807L;
    }

    @Override
    public final long getNextLoadPositionUs() {
        // Minimum over loaders that still have data to load, e.g. positions 5000, MIN_VALUE and
        // 3000 give 3000; if every loader reports MIN_VALUE the MAX_VALUE seed survives and
        // MIN_VALUE is returned.
        long min = Long.MAX_VALUE;
        for (int i = 0; i < loaders.d; ++i) {
            final long next = ((LoaderWithTypes) loaders.get(i)).loader.getNextLoadPositionUs();
            if (next != Long.MIN_VALUE) {
                min = Math.min(min, next);
            }
        }
        if (min == Long.MAX_VALUE) {
            return Long.MIN_VALUE;
        }
        return min;
    }

    @Override
    public final boolean isLoading() {
        for (int i = 0; i < loaders.d; ++i) {
            if (((LoaderWithTypes) loaders.get(i)).loader.isLoading()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean continueLoading(final LoadPositionInfo loadPositionInfo) {
        boolean b = false;
        boolean b2;
        // Each pass feeds loaders whose next position equals the overall minimum, plus any
        // unfinished loader already at or before the requested start. Passes repeat while at least
        // one loader reports progress, and the result says whether any pass did.
        do {
            final long next = this.getNextLoadPositionUs();
            if (next == Long.MIN_VALUE) {
                break;
            }
            b2 = false;
            for (int i = 0; i < loaders.d; ++i) {
                final long loaderNext = ((LoaderWithTypes) loaders.get(i)).loader.getNextLoadPositionUs();
                final boolean b3 = loaderNext != Long.MIN_VALUE && loaderNext <= loadPositionInfo.start;
                if (loaderNext == next || b3) {
                    b2 |= ((LoaderWithTypes) loaders.get(i)).loader.continueLoading(loadPositionInfo);
                }
            }
            b |= b2;
        } while (b2);
        return b;
    }

    @Override
    public final long getBufferedPositionUs() {
        long n = Long.MAX_VALUE;
        long min = Long.MAX_VALUE;
        for (int i = 0; i < loaders.d; ++i) {
            final LoaderWithTypes loaderWithTypes = (LoaderWithTypes) loaders.get(i);
            final long buffered = loaderWithTypes.loader.getBufferedPositionUs();
            final ImmutableList b = loaderWithTypes.trackTypes;
            // Loaders carrying track type 1, 2 or 4 feed the preferred minimum n; every unfinished
            // loader also feeds the fallback minimum.
            if ((b.contains(1) || b.contains(2) || b.contains(4)) && buffered != Long.MIN_VALUE) {
                n = Math.min(n, buffered);
            }
            if (buffered != Long.MIN_VALUE) {
                min = Math.min(min, buffered);
            }
        }
        if (n != Long.MAX_VALUE) {
            this.lastPositionUs = n;
            return n;
        }
        // When only other loaders report, the last preferred position is returned if one was
        // recorded, and the fallback minimum is used only before that.
        if (min != Long.MAX_VALUE) {
            final long lastPositionUs = this.lastPositionUs;
            if (lastPositionUs != -9223372036854775807L) {
                return lastPositionUs;
            }
            return min;
        }
        return Long.MIN_VALUE;
    }

    @Override
    public final void reevaluateBuffer(long n) {
        // Passes the same position to every paired loader, in list order.
        for (int i = 0; i < loaders.d; ++i) {
            ((LoaderWithTypes) loaders.get(i)).reevaluateBuffer(n);
        }
    }
}
