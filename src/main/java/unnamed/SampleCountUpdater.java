/*
 * Suspend lambda that receives a list of visible item positions as Integers and converts them into
 * shifted indices stored in visibleIndices. Positions 0 and 1 are dropped, and so is 2 when
 * extraItems is not empty. The remaining positions are shifted down by 2 and clamped at 0. It then
 * finds the smallest and largest episode index and, if either divided by 5 appears among the
 * stored indices, calls the matching onFirstVisible or onLastVisible callback. The body runs
 * straight through and never suspends.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SampleCountUpdater extends SuspendLambda implements Function2 {
    /**
     * The list argument for this run, set by create before invokeSuspend reads it.
     */
    public Object currentList;
    public final StateHolder visibleIndices;
    public final List episodes;
    public final StateHolder onFirstVisible;
    public final StateHolder onLastVisible;
    public final List extraItems;

    public SampleCountUpdater(StateHolder visibleIndices, List episodes, List extraItems, StateHolder onFirstVisible, StateHolder onLastVisible, Continuation continuation) {
        super(2, continuation);
        this.visibleIndices = visibleIndices;
        this.episodes = episodes;
        this.onFirstVisible = onFirstVisible;
        this.onLastVisible = onLastVisible;
        this.extraItems = extraItems;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        StateHolder firstCallback = this.onFirstVisible;
        StateHolder lastCallback = this.onLastVisible;
        SampleCountUpdater updater = new SampleCountUpdater(this.visibleIndices, this.episodes, this.extraItems, firstCallback, lastCallback, continuation);
        updater.currentList = value;
        return updater;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object continuation) {
        return ((SampleCountUpdater) create((List) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        List list = (List) this.currentList;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ArrayList filtered = new ArrayList();
        for (Object item : list) {
            int intValue = ((Number) item).intValue();
            // Example: input [0, 1, 2, 3, 7] with extraItems empty keeps [2, 3, 7]. With
            // extraItems non-empty it keeps [3, 7].
            if (!(intValue == 0 || intValue == 1 || (intValue == 2 && !this.extraItems.isEmpty()))) {
                filtered.add(item);
            }
        }
        ArrayList shifted = new ArrayList(IterableUtils.sizeOrDefault(filtered, 10));
        Iterator it = filtered.iterator();
        while (it.hasNext()) {
            // Subtracting 2 maps the earlier example to [0, 1, 5] or [1, 5]. Math.max clamps any
            // negative input to 0.
            shifted.add(new Integer(Math.max(0, ((Number) it.next()).intValue() - 2)));
        }
        StateHolder indicesState = this.visibleIndices;
        // The stored list is replaced before the callbacks are checked, so they see the new
        // indices.
        indicesState.setValue(shifted);
        List<ShortDramaEpisodeModel> episodeList = this.episodes;
        Integer maxIndex = null;
        Integer minIndex = null;
        Iterator<ShortDramaEpisodeModel> minIterator = episodeList.iterator();
        // An empty episode list leaves minIndex null, and the first-visible check is skipped.
        if (minIterator.hasNext()) {
            int first = minIterator.next().index;
            minIndex = new Integer(first);
            while (minIterator.hasNext()) {
                Integer candidate = new Integer(minIterator.next().index);
                if (minIndex.compareTo(candidate) > 0) {
                    minIndex = candidate;
                }
            }
        }
        // A second pass finds the largest index the same way. It stays null when there are no
        // episodes.
        Iterator<ShortDramaEpisodeModel> maxIterator = episodeList.iterator();
        if (maxIterator.hasNext()) {
            int first = maxIterator.next().index;
            maxIndex = new Integer(first);
            while (maxIterator.hasNext()) {
                Integer candidate = new Integer(maxIterator.next().index);
                if (maxIndex.compareTo(candidate) < 0) {
                    maxIndex = candidate;
                }
            }
        }
        if (minIndex != null) {
            List indices = (List) indicesState.getValue();
            // Integer division groups episode indices by 5. For example, a smallest index of 12
            // gives 2, so onFirstVisible fires when 2 is among the stored indices.
            if (indices.contains(new Integer(minIndex.intValue() / 5))) {
                ((Function0) this.onFirstVisible.getValue()).invoke();
            }
        }
        if (maxIndex != null) {
            List indices = (List) indicesState.getValue();
            // The same test for the largest index: 23 / 5 = 3, so onLastVisible fires when 3 is
            // stored. Both callbacks can fire in one run.
            if (indices.contains(new Integer(maxIndex.intValue() / 5))) {
                ((Function0) this.onLastVisible.getValue()).invoke();
            }
        }
        return Unit.INSTANCE;
    }
}
