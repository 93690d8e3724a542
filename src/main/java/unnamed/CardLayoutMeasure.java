/*
 * Supplies Compose measure policies selected by an integer kind. Kinds 0 to 6 are shared instances
 * that either measure every child with the incoming constraints or size an empty layout from the
 * constraint bounds. Any other kind runs a card layout. The card layout finds children by their
 * CardSlot and measures Version first, then Name within what Version leaves of the bound. It then
 * measures Author, Description and Actions and places them at offsets that accumulate heights plus
 * 2 dp gaps. Each branch calls layout once and hands placement to a separate action object.
 */
package unnamed;

import androidx.compose.ui.layout.MeasureScope;

import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasurePolicy;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CardLayoutMeasure implements MeasurePolicy {
    /**
     * One shared instance per fixed kind, so a policy can be reused instead of being allocated for
     * each layout.
     */
    public static final CardLayoutMeasure Stacked = new CardLayoutMeasure(0);
    public static final CardLayoutMeasure Wrapped = new CardLayoutMeasure(1);
    public static final CardLayoutMeasure Centered = new CardLayoutMeasure(2);
    public static final CardLayoutMeasure Spaced = new CardLayoutMeasure(3);
    /**
     * The placement action for kind 3, held as one instance so that every measure pass with that
     * kind passes the same object.
     */
    public static final ReflectiveAction Shared = new ReflectiveAction(22);
    public static final CardLayoutMeasure Filled = new CardLayoutMeasure(4);
    public static final CardLayoutMeasure Fixed = new CardLayoutMeasure(5);
    public static final CardLayoutMeasure Fitted = new CardLayoutMeasure(6);
    /**
     * Selects the branch in measure. Values 0 to 6 match the named constants. Every other value,
     * including the 7 set by the config constructor, takes the card layout.
     */
    public final int kind;

    /**
     * Ignores config and always sets kind 7, so the instance runs the card layout branch.
     */
    public CardLayoutMeasure(CardLayoutConfig config) {
        this.kind = 7;
    }

    public CardLayoutMeasure(int i) {
        this.kind = i;
    }

    @Override // unnamed.MeasurePolicy
    public final MeasureResult measure(MeasureScope measure, List measurables, long j) {
        int i;
        Object obj;
        Object obj2;
        switch (this.kind) {
            case 0:
                // Kind 0 measures each child with the unchanged constraints j, in list order, then
                // passes the measured nodes to ListActionFunction for placement.
                ArrayList arrayList = new ArrayList(measurables.size());
                int size = measurables.size();
                for (int i2 = 0; i2 < size; i2++) {
                    arrayList.add(((MeasurableBox) measurables.get(i2)).measure(j));
                }
                return measure.layout(MathUtils.maxHeight(j), MathUtils.maxWidth(j), kotlin.collections.MapsKt.emptyMap(), new ListActionFunction(1, arrayList));
            case 1:
                // Kinds 1, 2, 4 and 6 size the layout from the minimum bounds of j. They differ
                // only in their placement action, which is created anew on every pass.
                return measure.layout(MathUtils.minWidth(j), MathUtils.minHeight(j), kotlin.collections.MapsKt.emptyMap(), new LambdaDispatcher3(21));
            case 2:
                return measure.layout(MathUtils.minWidth(j), MathUtils.minHeight(j), kotlin.collections.MapsKt.emptyMap(), new ActionDispatcher4(21));
            case 3:
                // Kind 3 sizes from the maximum bounds and reuses the Shared action rather than
                // allocating one.
                return measure.layout(MathUtils.maxHeight(j), MathUtils.maxWidth(j), kotlin.collections.MapsKt.emptyMap(), Shared);
            case 4:
                return measure.layout(MathUtils.minWidth(j), MathUtils.minHeight(j), kotlin.collections.MapsKt.emptyMap(), new ScrollHandler(21));
            case 5:
                // The first size argument is 0 unless hasBoundedWidth(j) holds, and the second is
                // 0 unless hasBoundedHeight(j) holds, so an unbounded constraint yields 0 instead
                // of Integer.MAX_VALUE.
                return measure.layout(MathUtils.hasBoundedWidth(j) ? MathUtils.maxHeight(j) : 0, MathUtils.hasBoundedHeight(j) ? MathUtils.maxWidth(j) : 0, kotlin.collections.MapsKt.emptyMap(), new ValueMapper(9));
            case 6:
                return measure.layout(MathUtils.minWidth(j), MathUtils.minHeight(j), kotlin.collections.MapsKt.emptyMap(), new ValueMapper(13));
            default:
                // Version is limited to 30% of the bound, truncated to an int. An
                // Integer.MAX_VALUE bound is passed through as is so it stays unbounded. Example:
                // a bound of 1000 gives i = 300.
                if (MathUtils.maxHeight(j) != Integer.MAX_VALUE) {
                    i = (int) (MathUtils.maxHeight(j) * 0.3f);
                } else {
                    i = MathUtils.maxHeight(j);
                }
                // Linear search for the first child whose slot is Version. Later children with the
                // same slot are ignored, and obj stays null if none matches.
                Iterator it = measurables.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        obj = null;
                        break;
                    } else {
                        obj = it.next();
                        if (ChannelHelper.slotOf((MeasurableBox) obj) == CardSlot.Version) {
                            break;
                        }
                    }
                }
                MeasurableBox measurableBox = (MeasurableBox) obj;
                if (measurableBox != null) {
                    // Version is measured before Name because its measured width decides the bound
                    // left for Name.
                    LayoutNode measure2 = measurableBox.measure(MathUtils.copyConstraints(j, 0, i, 0, 0, 12));
                    int i2;
                    // Name gets the bound minus Version's width, clamped at 0, or stays unbounded.
                    // Example: bound 1000 and width 120 give i2 = 880, while width 1200 gives 0
                    // rather than a negative limit.
                    if (MathUtils.maxHeight(j) == Integer.MAX_VALUE) {
                        i2 = MathUtils.maxHeight(j);
                    } else {
                        i2 = MathUtils.maxHeight(j) - measure2.width;
                        if (i2 < 0) {
                            i2 = 0;
                        }
                    }
                    Iterator it2 = measurables.iterator();
                    while (true) {
                        if (!it2.hasNext()) {
                            obj2 = null;
                            break;
                        } else {
                            obj2 = it2.next();
                            if (ChannelHelper.slotOf((MeasurableBox) obj2) == CardSlot.Name) {
                                break;
                            }
                        }
                    }
                    MeasurableBox measurableBox2 = (MeasurableBox) obj2;
                    if (measurableBox2 != null) {
                        LayoutNode measure3 = measurableBox2.measure(MathUtils.copyConstraints(j, 0, i2, 0, 0, 12));
                        int i3 = measure2.height;
                        int i4 = measure3.height;
                        int i5 = 0;
                        // i6 offsets Name and i5 offsets Version, each by half of the height
                        // difference when that one is the shorter, so the taller gets 0. Example:
                        // Version 40 and Name 30 give i6 = 5 and i5 = 0. A difference of 7
                        // truncates to 3.
                        int i6 = i3 > i4 ? (i3 - i4) / 2 : 0;
                        if (i3 < i4) {
                            i5 = (i4 - i3) / 2;
                        }
                        // Author's offset is the taller of Version and Name plus 2 dp converted to
                        // pixels. Example: heights 40 and 30 with 2 dp at 4 px give 44.
                        int dpToPx = (i3 < i4 ? i4 : i3) + ((int) measure.dpToPx(2.0f));
                        LayoutNode measure4;
                        // Author, Description and Actions are each measured inside their own
                        // search loop, so only the first child with each slot is measured.
                        Iterator it3 = measurables.iterator();
                        while (true) {
                            if (!it3.hasNext()) {
                                measure4 = null;
                                break;
                            }
                            MeasurableBox measurableBox3 = (MeasurableBox) it3.next();
                            if (ChannelHelper.slotOf(measurableBox3) == CardSlot.Author) {
                                measure4 = measurableBox3.measure(MathUtils.copyConstraints(j, 0, 0, 0, 0, 14));
                                break;
                            }
                        }
                        if (measure4 != null) {
                            // Description's offset is Author's offset plus Author's height plus
                            // another 2 dp gap.
                            int height = measure4.height + dpToPx + ((int) measure.dpToPx(2.0f));
                            LayoutNode measure5;
                            Iterator it4 = measurables.iterator();
                            while (true) {
                                if (!it4.hasNext()) {
                                    measure5 = null;
                                    break;
                                }
                                MeasurableBox measurableBox4 = (MeasurableBox) it4.next();
                                if (ChannelHelper.slotOf(measurableBox4) == CardSlot.Description) {
                                    measure5 = measurableBox4.measure(MathUtils.copyConstraints(j, 0, 0, 0, 0, 14));
                                    break;
                                }
                            }
                            if (measure5 != null) {
                                // Actions' offset accumulates the same way. The final layout
                                // height is this offset plus Actions' height.
                                int height2 = height + measure5.height + ((int) measure.dpToPx(2.0f));
                                LayoutNode measure6;
                                Iterator it5 = measurables.iterator();
                                while (true) {
                                    if (!it5.hasNext()) {
                                        measure6 = null;
                                        break;
                                    }
                                    MeasurableBox measurableBox5 = (MeasurableBox) it5.next();
                                    if (ChannelHelper.slotOf(measurableBox5) == CardSlot.Actions) {
                                        measure6 = measurableBox5.measure(MathUtils.copyConstraints(j, 0, 0, 0, 0, 14));
                                        break;
                                    }
                                }
                                if (measure6 != null) {
                                    // PlacedLayout receives each measured node paired with its
                                    // offset: Name with i6, Version with i5, then Author,
                                    // Description and Actions with their running offsets.
                                    return measure.layout(MathUtils.maxHeight(j), height2 + measure6.height, kotlin.collections.MapsKt.emptyMap(), new PlacedLayout(measure3, i6, measure2, i5, measure4, dpToPx, measure5, height, measure6, height2));
                                }
                                // Reached when no child has the Actions slot. Preconditions.fail
                                // receives the no-match message, and null is returned only if that
                                // call comes back.
                                Preconditions.fail("Collection contains no element matching the predicate.");
                                RuntimeChecks.unreachable();
                                return null;
                            }
                            Preconditions.fail("Collection contains no element matching the predicate.");
                            RuntimeChecks.unreachable();
                            return null;
                        }
                        Preconditions.fail("Collection contains no element matching the predicate.");
                        RuntimeChecks.unreachable();
                        return null;
                    }
                    Preconditions.fail("Collection contains no element matching the predicate.");
                    RuntimeChecks.unreachable();
                    return null;
                }
                // Reached when no child has the Version slot. Each required slot has a matching
                // branch like this one for when it is missing.
                Preconditions.fail("Collection contains no element matching the predicate.");
                RuntimeChecks.unreachable();
                return null;
        }
    }
}
