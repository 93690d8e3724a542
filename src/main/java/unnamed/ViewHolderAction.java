/*
 * Zero-argument action bound to one LayoutNode2. Its action id picks one of six steps: creating
 * support, invalidating the node, saving view state, reading current state, or running the reset
 * or release callback with the view.
 */
package unnamed;

import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewHolderAction implements Function0 {
    public final int action;
    public final LayoutNode2 holder;

    public ViewHolderAction(LayoutNode2 layoutNode2, int i) {
        this.action = i;
        this.holder = layoutNode2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.action;
        LayoutNode2 layoutNode2 = this.holder;
        // The action id chosen at construction selects what is done with the holder.
        switch (i) {
            case 0:
                return ViewHolderSupport.create(layoutNode2);
            case 1:
                layoutNode2.node.invalidate();
                return Unit.INSTANCE;
            case 2:
                // saveHierarchyState fills a fresh SparseArray with the view tree's saved state,
                // and that array is returned to the caller.
                SparseArray<Parcelable> sparseArray = new SparseArray<>();
                layoutNode2.view.saveHierarchyState(sparseArray);
                return sparseArray;
            case 3:
                return LayoutNode2.currentState(layoutNode2);
            case 4:
                View view = layoutNode2.view;
                layoutNode2.onReset.invoke(view);
                return Unit.INSTANCE;
            // Any id other than 0 to 4 runs onRelease.
            default:
                View view2 = layoutNode2.view;
                layoutNode2.onRelease.invoke(view2);
                return Unit.INSTANCE;
        }
    }
}
