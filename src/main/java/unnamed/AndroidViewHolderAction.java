/*
 * A one-argument callback whose behavior depends on the mode given at construction, and each
 * branch acts on a holder view (owner) and its layout node. Mode 0 takes new layout coordinates
 * and refreshes the holder layout. It also marks the attached owner view for a position update,
 * stores the new size and sends the saved window insets again if the position or size changed.
 * Mode 1 runs on attach with an Owner: for a ComposeOwnerView it records holder and node in both
 * maps of the views handler, adds the holder as a child and installs an accessibility delegate. It
 * then makes sure the wrapped view is a child of the holder. Any other mode only refreshes the
 * holder layout when it gets a placeable.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

import androidx.compose.ui.node.Owner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AndroidViewHolderAction implements Function1 {
    public final int mode;
    public final LayoutNode2 owner;

    public final LayoutNodeCompanion2 node;

    public AndroidViewHolderAction(LayoutNode2 owner, LayoutNodeCompanion2 companion2, int i) {
        this.mode = i;
        this.owner = owner;
        this.node = companion2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ComposeOwnerView androidOwner;
        int i = this.mode;
        LayoutNodeCompanion2 node = this.node;
        LayoutNode2 owner = this.owner;
        switch (i) {
            case 0: {
                UiStateValue coordinates = (UiStateValue) obj;
                FlowUtils.updateHolderLayout(owner, node);
                ((ComposeOwnerView) owner.attachedOwner).pendingPositionUpdate = true;
                // The old x and y are copied out first because getLocationOnScreen overwrites this
                // same array in place, so the check below compares the old location with the new
                // one.
                int[] location = owner.locationOnScreen;
                int i2 = location[0];
                int i3 = location[1];
                View view = owner.view;
                view.getLocationOnScreen(location);
                long j = owner.size;
                long newSize = coordinates.getSize();
                // The new size is stored before the check, and the previous size is kept in j for
                // the comparison.
                owner.size = newSize;
                InsetsSnapshot compat = owner.lastInsets;
                // Re-dispatch insets only when the view moved or resized
                if (compat != null && (i2 != location[0] || i3 != location[1] || !LongValue.equalsValue(j, newSize))) {
                    // Insets are sent only if some were recorded earlier; a null conversion result
                    // sends nothing.
                    WindowInsets h = owner.insetsForChild(compat).toWindowInsets();
                    if (h != null) {
                        view.dispatchApplyWindowInsets(h);
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                View view = owner.view;
                Owner layoutOwner = (Owner) obj;
                if (layoutOwner instanceof ComposeOwnerView) {
                    androidOwner = (ComposeOwnerView) layoutOwner;
                } else {
                    androidOwner = null;
                }
                if (androidOwner != null) {
                    androidOwner.getAndroidViewsHandler$ui().getHolderToLayoutNode().put(owner, node);
                    androidOwner.getAndroidViewsHandler$ui().addView(owner);
                    androidOwner.getAndroidViewsHandler$ui().getLayoutNodeToHolder().put(node, owner);
                    // 1 is View.IMPORTANT_FOR_ACCESSIBILITY_YES, so the holder is exposed to
                    // accessibility services before its delegate is set.
                    owner.setImportantForAccessibility(1);
                    ViewAccessibility.setDelegate(owner, new HolderAccessibilityDelegate(androidOwner, node, androidOwner));
                }
                // The view is added only when the holder is not already its parent, so a second
                // attach does not add it twice.
                if (view.getParent() != owner) {
                    owner.addView(view);
                }
                return Unit.INSTANCE;
            }
            default: {
                AbstractPlaceable placeable = (AbstractPlaceable) obj;
                FlowUtils.updateHolderLayout(owner, node);
                return Unit.INSTANCE;
            }
        }
    }
}
