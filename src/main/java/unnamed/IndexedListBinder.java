/*
 * Modifier whose draw inserts each element of a list into canvas3 at consecutive positions,
 * starting from a stored index.
 */
package unnamed;

import java.util.List;

public final class IndexedListBinder extends AbstractModifier {
    public static final IndexedListBinder DEFAULT_INSTANCE = new IndexedListBinder(0, 2, 1);

    @Override
    public final void draw(MeasureScope measureScope, Canvas3 canvas3, Constraints constraints, AudioFocusManager audioFocusManager, Modifiers modifiers) {
        int i1 = ((IntRef) (measureScope.getArgument(0))).value;
        List list;
        // An empty list inserts nothing. Otherwise a start index of 4 with [a, b] puts a at 4 and
        // b at 5, each inserted both top-down and bottom-up.
        if (!(list = (List) (measureScope.getArgument(1))).isEmpty()) {
            int i2 = 0;
            int i3 = list.size();
            i2 = 0;
            for (; i2 < i3; i2++) {
                Object object = list.get(i2);
                int i4 = i1 + i2;
                canvas3.insertTopDown(i4, object);
                canvas3.insertBottomUp(i4, object);
            }
        }
    }

    public IndexedListBinder(int i, int i2, int i3) {
        super(i, i2, i3);
    }

}
