/*
 * Placement or collection callback driven by kind over a captured ArrayList. Kinds 0, 1 and the
 * default place every LayoutNode RTL-aware at (0, 0). Kind 3 does the same with a layer. Kind 4
 * places each node at (0, 0) without RTL handling. Kind 2 places runs of nodes using stored
 * offsets. Kind 5 appends the incoming String to the list. Elements are cast to the type each kind
 * expects, so a mixed list throws ClassCastException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ListActionFunction implements Function1 {
    public final int kind;
    public final ArrayList items;

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        ArrayList arrayList = this.items;
        switch (i) {
            case 0:
                AbstractPlaceable placeRelative = (AbstractPlaceable) obj;
                // The size is read once before the loop, so items added during placement are not
                // visited.
                int size = arrayList.size();
                for (int i2 = 0; i2 < size; i2++) {
                    AbstractPlaceable.placeRtlAware(placeRelative, (LayoutNode) arrayList.get(i2), 0, 0);
                }
                return Unit.INSTANCE;
            case 1:
                AbstractPlaceable placeRelative2 = (AbstractPlaceable) obj;
                int size2 = arrayList.size();
                for (int i3 = 0; i3 < size2; i3++) {
                    AbstractPlaceable.placeRtlAware(placeRelative2, (LayoutNode) arrayList.get(i3), 0, 0);
                }
                return Unit.INSTANCE;
            case 2:
                AbstractPlaceable placeAtWithPlacementAnimation = (AbstractPlaceable) obj;
                int size3 = arrayList.size();
                for (int i4 = 0; i4 < size3; i4++) {
                    RunHolder runHolder = (RunHolder) arrayList.get(i4);
                    List run = runHolder.queue;
                    boolean fitsAbove = runHolder.fitsAbove;
                    // Every RunHolder must have its position set away from Integer.MIN_VALUE
                    // before placement, otherwise failIllegalArgument is called.
                    if (runHolder.position == Integer.MIN_VALUE) {
                        ArgumentChecks.failIllegalArgument("position() should be called first");
                    }
                    int count = run.size();
                    for (int i5 = 0; i5 < count; i5++) {
                        LayoutNode node = (LayoutNode) run.get(i5);
                        int[] offsets = runHolder.offsets;
                        // offsets stores one pair per node, so node n reads entries 2n and 2n+1.
                        int index = i5 * 2;
                        // packs the pair into one long: first value high 32 bits, second low 32 bits
                        long delta = PackedIntPair2.delta((long) offsets[index] << 32 | offsets[index + 1] & 0xffffffffL, runHolder.placementOffset);
                        // fitsAbove chooses between RTL-aware placement at the offset and the
                        // default placement.
                        if (fitsAbove) {
                            AbstractPlaceable.placeRtlAwareAtOffset(placeAtWithPlacementAnimation, node, delta);
                        } else {
                            AbstractPlaceable.placeAtOffsetDefault(placeAtWithPlacementAnimation, node, delta);
                        }
                    }
                }
                return Unit.INSTANCE;
            case 3:
                AbstractPlaceable placeRelativeWithLayer = (AbstractPlaceable) obj;
                int size4 = arrayList.size();
                for (int i6 = 0; i6 < size4; i6++) {
                    AbstractPlaceable.placeRtlAwareWithLayer(placeRelativeWithLayer, (LayoutNode) arrayList.get(i6), 0, 0);
                }
                return Unit.INSTANCE;
            case 4:
                AbstractPlaceable placeAtWithPlacementAnimation2 = (AbstractPlaceable) obj;
                int size5 = arrayList.size();
                for (int i7 = 0; i7 < size5; i7++) {
                    AbstractPlaceable.placeAt(placeAtWithPlacementAnimation2, (LayoutNode) arrayList.get(i7), 0, 0);
                }
                return Unit.INSTANCE;
            case 5:
                // The argument must be a String, otherwise the cast throws.
                String f = (String) obj;
                arrayList.add(f);
                return Unit.INSTANCE;
            default:
                AbstractPlaceable placeRelative3 = (AbstractPlaceable) obj;
                // This branch uses an iterator, so changing the list during placement throws
                // ConcurrentModificationException.
                for (LayoutNode node : (ArrayList<LayoutNode>) arrayList) {
                    AbstractPlaceable.placeRtlAware(placeRelative3, node, 0, 0);
                }
                return Unit.INSTANCE;
        }
    }

    public ListActionFunction(int i, ArrayList arrayList) {
        this.kind = i;
        this.items = arrayList;
    }
}
