/*
 * Tracks edits on a list of items from a list of selected spans. Mode 0 resolves each span index
 * to a String id and sends a compress edit event; any other mode resolves each index to a
 * PhotoEntry and sends a remove edit event with ids and labels. Both paths do nothing for an empty
 * span list or when no index resolves, and both send an order list holding every span index,
 * including those that did not resolve.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ListActionDispatcher
        implements Function1 {
    public final int mode;
    public final TrackingController sink;
    public final kotlinx.collections.immutable.ImmutableList resolver;

    /**
     * The mode is the last parameter; the immutable list is stored in the field named resolver.
     */
    public ListActionDispatcher(TrackingController trackingController, kotlinx.collections.immutable.ImmutableList discographyAdapter, int mode) {
        this.mode = mode;
        this.sink = trackingController;
        this.resolver = discographyAdapter;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.mode) {
            case 0: {
                return ListActionDispatcher.dispatchEditCompress(this.sink, this.resolver, (List) object);
            }
            default: {
                return ListActionDispatcher.dispatchEditRemove(this.sink, this.resolver, (List) object);
            }
        }
    }

    private static final Unit dispatchEditCompress(TrackingController tracker, kotlinx.collections.immutable.ImmutableList items, List spans) {
        if (spans.isEmpty()) {
            return Unit.INSTANCE;
        }
        ArrayList pictureIdList = new ArrayList<>();
        Iterator iterator = spans.iterator();
        while (iterator.hasNext()) {
            // Indices that resolve to null are dropped from the id list but not from the order
            // list; for spans at 2 and 7 where only 2 resolves, the ids hold one entry and the
            // order list is [2, 7].
            String pictureId = (String) ListUtils2.resolve(((Span) iterator.next()).index, items);
            if (pictureId != null) {
                pictureIdList.add(pictureId);
            }
        }
        if (pictureIdList.isEmpty()) {
            return Unit.INSTANCE;
        }
        // The capacity hint comes from the span list, since one order entry is added per span.
        ArrayList pictureOrderList = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(spans, 10));
        Iterator orderIterator = spans.iterator();
        while (orderIterator.hasNext()) {
            pictureOrderList.add(Integer.valueOf(((Span) orderIterator.next()).index));
        }
        // The compress event is sent with EmptyItemList.INSTANCE as its label list.
        tracker.track(CompressTrackingEvent.EDIT, CompressTrackingCategory.EDIT, pictureIdList, pictureOrderList, EmptyItemList.INSTANCE);
        return Unit.INSTANCE;
    }

    private static final Unit dispatchEditRemove(TrackingController tracker, kotlinx.collections.immutable.ImmutableList items, List spans) {
        if (spans.isEmpty()) {
            return Unit.INSTANCE;
        }
        ArrayList<PhotoEntry> photos = new ArrayList<>();
        Iterator iterator = spans.iterator();
        while (iterator.hasNext()) {
            PhotoEntry photo = (PhotoEntry) ListUtils2.resolve(((Span) iterator.next()).index, items);
            if (photo != null) {
                photos.add(photo);
            }
        }
        if (photos.isEmpty()) {
            return Unit.INSTANCE;
        }
        // Ids and labels are read from the same resolved photos in the same order, so both lists
        // always have equal length.
        ArrayList pictureIdList = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(photos, 10));
        for (PhotoEntry photo : photos) {
            pictureIdList.add(photo.id);
        }
        ArrayList pictureOrderList = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(spans, 10));
        Iterator orderIterator = spans.iterator();
        while (orderIterator.hasNext()) {
            pictureOrderList.add(Integer.valueOf(((Span) orderIterator.next()).index));
        }
        ArrayList labelList = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(photos, 10));
        for (PhotoEntry photo : photos) {
            labelList.add(photo.label);
        }
        tracker.track(RemoveTrackingEvent.EDIT, RemoveTrackingCategory.EDIT, pictureIdList, pictureOrderList, labelList);
        return Unit.INSTANCE;
    }
}
